/*
 * Opens an import window for capacities and runs the chosen import as a monitored task. execute
 * builds the panel, passing the active view's map context when there is one, and wires two
 * listeners. The hide listener clears the stored panel, which re-enables the action. The action
 * listener turns an IMPORT choice into a task whose status the panel observes. Only one import
 * window is allowed at a time, because isEnabled checks the stored panel.
 */
package org.solvelin.cegesev.capacity.app.importcapacities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportMonitorableTask;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.task.TaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extension to import solveLin capacities
 * 
 *
 */
public class ImportCapacitiesExtension extends Extension {

    private static final Logger LOG = LoggerFactory
        .getLogger(ImportCapacitiesExtension.class);

    /**
     * Set in execute and cleared when the panel is hidden; while it is non-null, isEnabled returns
     * false.
     */
    private CapacityImportPanel importPanel;

    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("cegesev-capacity", "import_capacities",
            this);

    }

    @Override
    public void postInitialize() {
    }

    @Override
    public void execute(String actionCommand) {

        final WindowManager winManager = ToolsSwingLocator.getWindowManager();
        final I18nManager i18nManager = ToolsLocator.getI18nManager();

        // The match ignores case, so "Import-Capacities" also triggers the import; a null command
        // does not match.
        if (StringUtils.equalsIgnoreCase(actionCommand, "import-capacities")) {

            final CapacitySwingManager capacitySwingManager =
                CapacitySwingLocator.getManager();

            // Stays null when no view is active, so the panel is created without a map context.
            MapContext mapContext = null;

            // If there is an active view, its map context is passed to the
            // import panel
            if (getActiveView() != null) {
                mapContext = getActiveView().getMapControl().getMapContext();
            }

            // Replaces any earlier reference; isEnabled normally keeps execute from running while
            // one is still open.
            importPanel = capacitySwingManager.createImportPanel(mapContext);

            // The hide event is the only place the field is reset, so this listener must be added
            // before the window is shown.
            importPanel.asJComponent().addComponentListener(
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

                        ImportCapacitiesExtension.this.doComponentHiddenActiob();
                    }
                });

            // The panel is the event source; each event reports which button was chosen through
            // isSelectedAction.
            importPanel.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {

                    CapacityImportPanel panel =
                        (CapacityImportPanel) event.getSource();

                    // Cancel does nothing here; closing the window is left to the panel.
                    if (panel.isSelectedAction(CapacityImportPanel.PanelAction.CANCEL)) {
                        return;
                    }

                    if (panel.isSelectedAction(CapacityImportPanel.PanelAction.IMPORT)) {

                        CapacityImportProcess importProcess =
                            panel.getImportProcess();

                        // The task receives both the import process and the panel's action for
                        // adding capacity layers.
                        CapacityImportMonitorableTask capacityMonitorableTask =
                            capacitySwingManager.createCapacityImportMonitorableTask(
                                importProcess, panel.getAddCapacityLayersAction());

                        TaskStatus taskStatus =
                            capacityMonitorableTask.getTaskStatus();
                        // The panel is added as an observer before start, so it receives status
                        // changes from the very beginning of the run.
                        taskStatus.addObserver(panel);

                        capacityMonitorableTask.start();
                    }
                }
            });

            // The translated title key is looked up each time the window opens.
            winManager.showWindow(importPanel.asJComponent(),
                i18nManager.getTranslation("_import_capacities"),
                WindowManager.MODE.WINDOW);

        }
    }

    /**
     * Manages when component is hidden
     */
    protected void doComponentHiddenActiob() {
        // Called from componentHidden; afterwards isEnabled returns true and a new import window
        // can be opened.
        importPanel = null;
    }

    @Override
    public boolean isEnabled() {
        // Unlike the geocoding action, this does not need an active view, because a null map
        // context is accepted.
        return importPanel == null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * @return active view
     */
    private IView getActiveView() {
        // Returns null when no view is active; execute relies on this to leave the map context
        // null.
        ApplicationManager application = ApplicationLocator.getManager();
        IView view =
            (IView) application.getActiveComponent(ViewDocument.class);
        return view;
    }

}
