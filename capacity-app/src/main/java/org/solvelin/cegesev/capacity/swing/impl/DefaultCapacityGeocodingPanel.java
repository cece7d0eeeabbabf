/*
 * Two ways lead to the same search: the road and km typed in the form, or a map click that geocode
 * turns into a road and km, writes into the form fields and then searches. search asks the
 * capacity manager for the stretches holding that km and adds one table row per stretch and year.
 * Picking installs a one-shot point tool on the map control that restores the previous tool after
 * the click, whether geocoding succeeds or not.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.cresques.cts.IProjection;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.swing.api.CapacityGeocodingPanel;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontext.layers.vectorial.IntersectsGeometryEvaluator;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Behavior.PointBehavior;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;
import org.solvelin.fmap.mapcontrol.tools.Listeners.AbstractPointListener;
import org.solvelin.lrs.lib.api.LrsAlgorithmsLocator;
import org.solvelin.tools.dispose.DisposableIterator;

/**
 * Geocodes a road point, given as road code and km or picked on the map of the view (the road
 * stretch in force under the click and the km of the click along it), and lists the capacity
 * stretches there with their values of each year.
 */
public class DefaultCapacityGeocodingPanel extends AbstractCapacityPanel
    implements CapacityGeocodingPanel {

    private static final long serialVersionUID = -6001263958813004573L;

    /**
     * Name under which the point behavior is registered on the map control; pickOnMap registers it
     * again on each call and activates it.
     */
    private static final String TOOL_NAME = "capacityGeocoding";

    /** Click tolerance in pixels. */
    private static final int TOLERANCE = 7;

    private enum PanelAction {
        CLOSE
    }

    private final MapControl mapControl;
    private final JTextField roadField = new JTextField(10);
    private final JTextField pkField = new JTextField(6);
    private final JLabel resultLabel = new JLabel(" ");
    /**
     * One row per stretch and year, so the stretch columns repeat for each of its years.
     */
    private final DefaultTableModel model;

    public DefaultCapacityGeocodingPanel(MapControl mapControl) {
        this.mapControl = mapControl;

        JButton searchButton = new JButton(i18nManager.getTranslation("_search"));
        searchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                search();
            }
        });
        JButton pickButton = new JButton(i18nManager.getTranslation("_select_on_map"));
        pickButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pickOnMap();
            }
        });
        JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
        form.add(new JLabel(i18nManager.getTranslation("_road")));
        form.add(roadField);
        form.add(new JLabel(i18nManager.getTranslation("_pk")));
        form.add(pkField);
        form.add(searchButton);
        form.add(pickButton);

        // Column order must match the row arrays built in search.
        model = createTableModel("_code", "_road", "_pk_i", "_pk_f", "_year", "_capacity", "_imd");
        JScrollPane scroll = new JScrollPane(new JTable(model));
        scroll.setPreferredSize(new Dimension(600, 200));

        JPanel center = new JPanel(new BorderLayout());
        center.add(scroll, BorderLayout.CENTER);
        center.add(resultLabel, BorderLayout.SOUTH);
        add(form, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
        addButton("_close", PanelAction.CLOSE, true);
    }

    /**
     * Lists the capacity stretches of the road that hold the km.
     */
    private void search() {
        // The table is cleared first, so a km that fails to parse leaves it empty rather than
        // showing the previous result.
        model.setRowCount(0);
        String road = roadField.getText().trim();
        double pk;
        try {
            // A comma is accepted as decimal separator: "12,5" becomes "12.5" and parses to 12.5
            // km.
            pk = Double.parseDouble(pkField.getText().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, i18nManager.getTranslation("_wrong_pk"),
                i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The road text is only trimmed, not validated; an empty road is passed to the manager as
        // is.
        List<CapacityStretch> stretches =
            CapacityLocator.getManager().getCapacityStretches(road, pk);
        for (CapacityStretch s : stretches) {
            // A stretch with no years adds no row but still counts as found, so the not-found
            // label stays blank.
            for (Integer year : s.getYears()) {
                model.addRow(new Object[] { s.getCode(), s.getMatricula(), s.getPkI(), s.getPkF(),
                    year, s.getCapacity(year), s.getImd(year) });
            }
        }
        resultLabel.setText(stretches.isEmpty()
            ? i18nManager.getTranslation("_capacity_not_found") : " ");
    }

    /**
     * Makes the next click on the map fill the road and km, then search.
     */
    private void pickOnMap() {
        // The listener's finally restores the tool that was active before the pick even when
        // geocode throws, so only the first click after pickOnMap is geocoded.
        mapControl.addBehavior(TOOL_NAME, new PointBehavior(new AbstractPointListener() {
            public void point(PointEvent event) throws BehaviorException {
                try {
                    geocode(event.getMapPoint());
                } finally {
                    mapControl.setPrevTool();
                }
            }
        }));
        mapControl.setTool(TOOL_NAME);
    }

    private void geocode(Point point) throws BehaviorException {
        AccidentCatalogManager catalog = AccidentCatalogLocator.getManager();
        FeatureStore store = catalog.getStretchFeatureStore();
        FeatureSet set = null;
        DisposableIterator it = null;
        try {
            // The search area is a circle around the click whose radius is TOLERANCE pixels
            // converted to map units at the current scale, so it covers more ground as the view
            // zooms out.
            Geometry area = point.buffer(mapControl.getViewPort().toMapDistance(TOLERANCE));
            FeatureType type = store.getDefaultFeatureType();
            // Only stretches in force today are queried, narrowed to those crossing the click area
            // in the map's projection.
            FeatureQuery query = catalog.getVigentStretchesQuery(store, new Date());
            query.addFilter(new IntersectsGeometryEvaluator(area, mapControl.getProjection(),
                type, type.getDefaultGeometryAttributeName()));
            set = store.getFeatureSet(query);
            it = set.fastIterator();
            // With nothing near the click the previous rows are cleared and the fields keep their
            // text; the finally block still disposes the iterator, set and store.
            if (!it.hasNext()) {
                model.setRowCount(0);
                resultLabel.setText(i18nManager.getTranslation("_road_not_found"));
                return;
            }
            IProjection projection = type.getDefaultSRS();
            // The point is reprojected into the store's reference system so the distances below
            // compare coordinates of one system.
            if (projection != null && !projection.equals(mapControl.getProjection())) {
                point.reProject(mapControl.getProjection().getCT(projection));
            }
            // Of the stretches within the tolerance, the one nearest the picked point.
            Feature stretch = null;
            Geometry line = null;
            Point onLine = null;
            double nearest = Double.MAX_VALUE;
            while (it.hasNext()) {
                Feature feature = (Feature) it.next();
                Geometry geometry = feature.getDefaultGeometry();
                Point closest = (Point) geometry.closestPoints(point)[0];
                double distance = Math.hypot(closest.getX() - point.getX(), closest.getY() - point.getY());
                // Only a strictly smaller distance replaces the current choice, so on a tie the
                // stretch met first is kept.
                if (distance < nearest) {
                    nearest = distance;
                    // The feature is copied before being kept, as a fast iterator may hand out the
                    // same object on the next step.
                    stretch = feature.getCopy();
                    line = geometry;
                    onLine = closest;
                }
            }
            // The LRS manager gives the point on the chosen line with its measure as the last
            // coordinate, which is read below.
            Point measured =
                LrsAlgorithmsLocator.getLrsAlgorithmsManager().getMPointFromGeometry(line, onLine);
            // M values are metres along the road; the km is shown with three decimals.
            double pk = measured.getCoordinateAt(measured.getDimension() - 1) / 1000;
            roadField.setText(stretch.getString("matricula"));
            // The km is written with a dot whatever the locale so search parses it back: a measure
            // of 12345.6 gives 12.3456, shown as "12.346".
            pkField.setText(String.format(java.util.Locale.ROOT, "%.3f", pk));
            // The search uses the field text, so the km it looks up is the rounded three-decimal
            // value.
            search();
        } catch (DataException | CreateGeometryException | GeometryOperationNotSupportedException
            | GeometryOperationException e) {
            // Data and geometry failures are wrapped in the exception the point listener declares;
            // the listener's finally still restores the previous tool.
            throw new BehaviorException("Can not geocode the point", e);
        } finally {
            if (it != null) {
                it.dispose();
            }
            if (set != null) {
                set.dispose();
            }
            // The store taken from the catalog is disposed after each geocode, together with the
            // iterator and set.
            store.dispose();
        }
    }
}
