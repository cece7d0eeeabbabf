/*
 * Installs a point tool on the active view that shows capacity information for a clicked location.
 * On the "capacity-info" command it registers a PointBehavior backed by CapacityPropertiesListener
 * under the name "infoCapacity", once per map control, then makes it the current tool. isEnabled
 * and isVisible both depend on a view document being active.
 */
package org.solvelin.cegesev.capacity.app.infocapacity;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.Behavior.PointBehavior;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extension to get information about a Capacity
 * 
 *
 */
public class InfoCapacityExtension extends Extension {

    private static final Logger logger = LoggerFactory
        .getLogger(InfoCapacityExtension.class);

    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("cegesev-capacity",
            "capacity_info", this);
    }

    @Override
    public void execute(String actionCommand) {

        ApplicationManager application = ApplicationLocator.getManager();
        IView view =
            (IView) application.getActiveComponent(ViewDocument.class);
        // Without an active view nothing happens, even if the command matches.
        if (view == null) {
            return;
        }
        ViewDocument document = view.getViewDocument();

        // compareTo returning 0 means the strings are equal; a null command would throw here.
        if (actionCommand.compareTo("capacity-info") == 0) {

            MapControl mapCtrl = view.getMapControl();
            // The behavior is registered only the first time, and later calls reuse the same
            // listener for this map control.
            if (mapCtrl.getMapTool("infoCapacity") == null) {
                CapacityPropertiesListener listener =
                    new CapacityPropertiesListener(mapCtrl);

                mapCtrl.addBehavior(
                    "infoCapacity", new PointBehavior(listener));
            }
            // Switches the map to the info tool, so the next click reaches
            // CapacityPropertiesListener.point.
            mapCtrl.setTool("infoCapacity");

            // Activating the tool marks the view document as modified.
            document.setModified(true);
        }
    }

    @Override
    public boolean isEnabled() {

        ApplicationManager application = ApplicationLocator.getManager();

        // The action is available only while the active document is a view.
        return application.getActiveDocument(ViewManager.TYPENAME) != null;
    }

    @Override
    public boolean isVisible() {
        ApplicationManager application = ApplicationLocator.getManager();

        return application.getActiveDocument(ViewManager.TYPENAME) != null;
    }
}
