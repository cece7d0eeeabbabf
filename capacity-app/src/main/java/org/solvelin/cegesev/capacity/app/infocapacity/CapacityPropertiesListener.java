/*
 * Handles a click on the map. It buffers the clicked point by a small screen tolerance, moves that
 * area into EPSG:25830 when the map uses another CRS, and asks the capacity manager for the
 * stretches it touches. With no match it shows a warning; otherwise it opens a modal stretch list
 * panel, whose buttons are handled by CapacityViewListener.
 */
package org.solvelin.cegesev.capacity.app.infocapacity;

import java.util.List;

import javax.swing.JOptionPane;

import org.cresques.cts.ICoordTrans;
import org.cresques.cts.IProjection;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.cegesev.capacity.lib.api.CapacityManager;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.cegesev.capacity.swing.api.StretchInfoPanel;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;
import org.solvelin.fmap.mapcontrol.tools.Listeners.AbstractPointListener;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.threadsafedialogs.ThreadSafeDialogsManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener to modify the default point behaviour to show information about the
 * capacity geometry located on clicked position
 * 
 *
 */
public class CapacityPropertiesListener extends AbstractPointListener {

    private static final Logger logger = LoggerFactory
        .getLogger(CapacityPropertiesListener.class);

    private static final String EP_INFOTOOL_NAME =
        "org.solvelin.cegesev.capacity.app.infocapacity";
    private static final String EP_INFOTOOL_RENDERER = "capacityrenderer";

    /**
     * Map control whose viewport converts the tolerance and whose projection decides whether the
     * query geometry must be reprojected.
     */
    private MapControl mapCtrl;

    /**
     * Tolerance as a screen distance, converted to map units on each click so it stays the same
     * size at any zoom.
     */
    private static int TOL = 7;

    public CapacityPropertiesListener(MapControl mc) {
        mapCtrl = mc;
    }

    @Override
    public void point(PointEvent event) throws BehaviorException {

        final I18nManager i18nManager = ToolsLocator.getI18nManager();

        CapacityManager capacityManager = CapacityLocator.getManager();
        CapacitySwingManager capacitySwingManager =
            CapacitySwingLocator.getManager();

        // For example, at a scale where one screen unit covers 2 map units, the tolerance becomes
        // 14 map units.
        double tolerance = mapCtrl.getViewPort().toMapDistance(TOL);

        // The clicked point is buffered with the tolerance to get the
        // geometry used to filter capacity geometries spatially
        Point point = event.getMapPoint();
        Geometry bufferPoint = null;
        try {
            // The buffer turns the single point into an area, so lines near the click also
            // intersect it.
            bufferPoint = point.buffer(tolerance);

        } catch (GeometryOperationNotSupportedException
            | GeometryOperationException e) {
            logger.error("Can not apply tolerance to {} {} point",
                point.getX(), point.getY());
            // The geometry error is wrapped so the map tool framework receives a
            // BehaviorException.
            throw new BehaviorException(
                "Can not apply tolerance to point", e);
        }

        // Capacity stretches are queried in EPSG:25830, so the buffer is converted from the map's
        // CRS whenever the two differ.
        IProjection projection = CRSFactory.getCRS("EPSG:25830");
        if (!projection.equals(mapCtrl.getProjection())) {
            ICoordTrans ct =
                mapCtrl.getProjection().getCT(projection);
            // The result of reProject is not assigned, so the transformation applies to
            // bufferPoint itself.
            bufferPoint.reProject(ct);
        }

        // An empty list means nothing was found; the code calls isEmpty on the result without a
        // null check.
        List<CapacityStretch> capacities =
            capacityManager.getCapacityStretchesInfo(bufferPoint);

        // If there is not capacity strech for this point
        if (capacities.isEmpty()) {
            // Warns through the thread-safe dialogs manager and returns before any panel is built.
            ThreadSafeDialogsManager tsd =
                ToolsSwingLocator.getThreadSafeDialogsManager();

            tsd.messageDialog(i18nManager.getTranslation("_capacity_not_found"),
                i18nManager.getTranslation("_information"),
                JOptionPane.WARNING_MESSAGE);
            return;
        }

        StretchInfoPanel panel =
            capacitySwingManager.createStretchInfoPanel(capacities);

        // A new CapacityViewListener per panel handles its ACCEPT and CANCEL actions.
        panel.addActionListener(new CapacityViewListener());

        WindowManager winManager = ToolsSwingLocator.getWindowManager();
        // Opened in DIALOG mode, unlike the other capacity windows, which use WINDOW mode.
        winManager.showWindow(panel.asJComponent(),
            i18nManager.getTranslation("_capacity_stretches"),
            WindowManager.MODE.DIALOG);

    }
}
