/*
 * Handles a click of the accident info tool on the map. It finds the accident layer, turns the
 * click into a small area in the accidents' projection, and asks the manager for the query of
 * accidents inside that area. It reads the matches once to learn whether any exists and whether
 * editing can be offered. It then opens a dialog with the accident panel built on the same store
 * and query, and the dialog's buttons call the panel to save or print. Beyond the swing manager
 * and the map control, the listener keeps no state between clicks.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin.tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JOptionPane;

import org.cresques.cts.ICoordTrans;
import org.cresques.cts.IProjection;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentDataToolPanel;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;
import org.solvelin.fmap.mapcontrol.tools.Listeners.AbstractPointListener;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener of the accident info tool: shows the accidents of the accident layer found at the
 * clicked position, with buttons to print the selected accident and, when the user may edit
 * accidents and none of them is before the closing date, to save it.
 */
public class AccidentInfoListener extends AbstractPointListener {

    private static final Logger logger = LoggerFactory.getLogger(AccidentInfoListener.class);

    private static final String ACCIDENT_INFOTOOL = "accident-infotool";
    private static final String ACCIDENT_DATE = "fecha_accidente";

    /** Click tolerance in screen pixels, converted to map units on every click. */
    private static int TOL = 7;

    private AccidentRateSwingManager swingManager;
    private MapControl mapCtrl;

    public AccidentInfoListener(AccidentRateSwingManager swingManager, MapControl mc) {
        this.swingManager = swingManager;
        this.mapCtrl = mc;
    }

    /**
     * Returns silently when the map has no accident layer, and shows a warning when the query
     * finds no accident.
     */
    @Override
    public void point(PointEvent event) throws BehaviorException {

        final I18nManager i18nManager = ToolsLocator.getI18nManager();
        final AccidentRateManager manager = swingManager.getManager();

        FLyrVect layer = getAccidentLayer();
        if (layer == null) {
            return;
        }

        // The clicked point is buffered with the tolerance, so an accident drawn near the click
        // is found too.
        double tolerance = mapCtrl.getViewPort().toMapDistance(TOL);
        Point point = event.getMapPoint();
        Geometry bufferPoint = null;
        try {
            // The pixel tolerance becomes map units first. At a scale of 2 map units per pixel,
            // TOL 7 gives a buffer of radius 14 around the clicked point.
            bufferPoint = point.buffer(tolerance);
        } catch (GeometryOperationNotSupportedException | GeometryOperationException e) {
            logger.error("Can not apply tolerance to {} {} point", point.getX(), point.getY());
            // A failed buffer ends the click with a BehaviorException and shows nothing to the
            // user.
            throw new BehaviorException("Can not apply tolerance to point", e);
        }

        // Accidents are stored in EPSG:25830; a view in another projection has its buffer
        // reprojected first.
        IProjection projection = CRSFactory.getCRS("EPSG:25830");
        IProjection viewProjection = mapCtrl.getProjection();
        // With a null view projection the reprojection is skipped and the buffer is used as it was
        // built.
        if (viewProjection != null && !projection.equals(viewProjection)) {
            ICoordTrans ct = viewProjection.getCT(projection);
            bufferPoint.reProject(ct);
        }

        FeatureStore store = layer.getFeatureStore();
        FeatureQuery query = null;
        try {
            // The same query object is later handed to the panel, so the panel works on the same
            // accidents that were checked here.
            query = manager.getAccidentsByGeometry(store, projection, bufferPoint);
        } catch (BaseException e) {
            throw new BehaviorException("Can not query the accidents at the point", e);
        }

        // Editing needs the permission, and no accident found may be before the closing date.
        boolean editing = ToolsLocator.getIdentityManager().getCurrentIdentity()
            .isAuthorized(AccidentRateManager.ACCIDENT_EDITING);
        boolean found = false;
        FeatureSet accidents = null;
        try {
            // This pass only sets found and editing. The feature set is disposed in finally even
            // when reading fails.
            accidents = store.getFeatureSet(query);
            DisposableIterator it = accidents.fastIterator();
            while (it.hasNext()) {
                Feature accident = (Feature) it.next();
                found = true;
                Date date = accident.getDate(ACCIDENT_DATE);
                // A single accident before the closing date turns editing off for the whole
                // dialog, and accidents without a date do not count. For example, one accident
                // before the closing date and one after give editing false.
                if (editing && date != null && !manager.isAllowedByClosingDate(date)) {
                    editing = false;
                }
            }
            it.dispose();
        } catch (DataException e) {
            throw new BehaviorException("Can not read the accidents at the point", e);
        } finally {
            if (accidents != null) {
                accidents.dispose();
            }
        }

        if (!found) {
            ToolsSwingLocator.getThreadSafeDialogsManager().messageDialog(
                i18nManager.getTranslation("_accident_not_found"),
                i18nManager.getTranslation("_information"),
                JOptionPane.WARNING_MESSAGE);
            return;
        }

        final JAccidentDataToolPanel panel =
            swingManager.createJAccidentDataToolPanel(store, query, editing);

        // The cast requires the window manager to be a WindowManager_v2. The button mask adds the
        // values from the comment below: 1 + 4 + 2 = 7 with Guardar, and 4 + 2 = 6 without it.
        WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        // 1 "Guardar" only when editing, 4 "Imprimir" and 2 "Cerrar".
        final Dialog dialog = winManager.createDialog(panel.asJComponent(),
            i18nManager.getTranslation(ACCIDENT_INFOTOOL), "", editing ? 7 : 6);
        dialog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The permission is checked again when Guardar is pressed, apart from the editing
                // flag worked out at the click.
                if (dialog.getAction() == 1
                    && manager.isCurrentUserAllowed(AccidentRateManager.ACCIDENT_EDITING)) {
                    panel.saveCurrentFeature();
                }
                // Action 2, Cerrar, has no branch in this listener.
                if (dialog.getAction() == 4) {
                    panel.printCurrentFeature();
                }
            }
        });
        // The Guardar label is set only when that button was asked for in the mask.
        if (editing) {
            dialog.setButtonLabel(1, i18nManager.getTranslation("Guardar"));
        }
        dialog.setButtonLabel(4, i18nManager.getTranslation("Imprimir"));
        dialog.setButtonLabel(2, i18nManager.getTranslation("Cerrar"));
        dialog.show(WindowManager.MODE.WINDOW);
    }

    /**
     * The first layer of the map marked as the accident layer, or null when the map has none.
     */
    private FLyrVect getAccidentLayer() {
        // Layers are scanned in the order of the map's layer collection. A layer counts only when
        // its ACCIDENT_IS_LAYER property is Boolean true, and the cast expects that layer to be an
        // FLyrVect.
        Iterator layIt = mapCtrl.getMapContext().getLayers().iterator();
        while (layIt.hasNext()) {
            FLayer lay = (FLayer) layIt.next();
            Boolean isAccidentLayer = (Boolean) lay.getProperty(AccidentRateManager.ACCIDENT_IS_LAYER);
            if (isAccidentLayer != null && isAccidentLayer.booleanValue()) {
                return (FLyrVect) lay;
            }
        }
        return null;
    }
}
