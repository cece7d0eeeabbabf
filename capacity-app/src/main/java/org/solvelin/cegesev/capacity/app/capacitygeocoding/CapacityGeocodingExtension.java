/*
 * Opens a geocoding window for the map control of the active view and lets the user get capacity
 * information from a street or address. execute builds the panel, hooks its hiding to clear the
 * stored panel, and shows it as a window. The stored panel is the state shared between execute,
 * the hide handler and isEnabled, so the action stays disabled while a geocoding window is open
 * and becomes available again once that window is hidden.
 */
package org.solvelin.cegesev.capacity.app.capacitygeocoding;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.capacity.swing.api.CapacityGeocodingPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;

/**
 * Extension to get information about a capacity based on a street or address
 * geocode
 * 
 *
 */
public class CapacityGeocodingExtension extends Extension {

    /**
     * Non-null only while a geocoding window from this extension is open; isEnabled reads it to
     * allow one window at a time.
     */
    private CapacityGeocodingPanel capacityGeoPanel;

    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("cegesev-capacity",
            "capacity_geocoding", this);
    }

    @Override
    public void execute(String actionCommand) {

        // Any other action command is ignored.
        if ("capacity-geocoding".equals(actionCommand)) {

            CapacitySwingManager capacitySwingManager =
                CapacitySwingLocator.getManager();

            // The geocoding panel works on the map control of the active view
            IView activeView = getActiveView();

            // Fails at once instead of handing a null map control to the panel factory.
            if (activeView == null) {
                throw new IllegalStateException(
                    "Active view can not be null to show capacity geocoding panel");
            }
            capacityGeoPanel = capacitySwingManager.createCapacityGeocodingPanel(
                activeView.getMapControl());

            // Registered before the window is shown, so hiding or closing it resets the field
            // through doComponentHiddenAction and re-enables the action.
            capacityGeoPanel.asJComponent().addComponentListener(
                new ComponentListener() {

                    @Override
                    public void componentShown(ComponentEvent e) {
                    }

                    @Override
                    public void componentResized(ComponentEvent e) {
                    }

                    @Override
                    public void componentMoved(ComponentEvent e) {
                    }

                    @Override
                    public void componentHidden(ComponentEvent e) {

                        CapacityGeocodingExtension.this.doComponentHiddenAction();
                    }
                });

            WindowManager windowManager = ToolsSwingLocator.getWindowManager();
            windowManager.showWindow(capacityGeoPanel.asJComponent(),
                ToolsLocator.getI18nManager().getTranslation(
                    "_capacity_geocoding"), WindowManager.MODE.WINDOW);
        }
    }

    /**
     * Called from the panel's componentHidden event; clearing the reference is what makes
     * isEnabled true again.
     */
    protected void doComponentHiddenAction() {
        capacityGeoPanel = null;
    }

    @Override
    public boolean isEnabled() {

        // Both conditions are needed: with no active view, execute would throw, and with a panel
        // still open, a second window would replace the reference to the first.
        if (getActiveView() != null && capacityGeoPanel == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * @return active view
     */
    private IView getActiveView() {
        // The cast assumes the active component for ViewDocument is an IView; null is returned
        // when no view is active, and callers check for it.
        ApplicationManager application = ApplicationLocator.getManager();
        IView view =
            (IView) application.getActiveComponent(ViewDocument.class);
        return view;
    }

}
