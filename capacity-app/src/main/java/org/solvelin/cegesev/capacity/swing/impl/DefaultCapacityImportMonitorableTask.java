/*
 * Background task wrapping a capacity import: run hands the task's own status to the import
 * process, so progress shows through it, then ends in one of three ways. A CapacityImportException
 * aborts the status and shows an error dialog; a cancel request seen after the import returns ends
 * silently; otherwise the status is terminated and a success dialog shown. Dialogs go through the
 * thread-safe dialogs manager, since run may execute off the Swing event thread.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import javax.swing.JOptionPane;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityImportException;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportMonitorableTask;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.threadsafedialogs.ThreadSafeDialogsManager;
import org.solvelin.tools.task.AbstractMonitorableTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the capacity import in the background, reporting progress through the task status. The
 * outcome is shown in a thread-safe dialog.
 */
public class DefaultCapacityImportMonitorableTask extends AbstractMonitorableTask
    implements CapacityImportMonitorableTask {

    private static final Logger LOG =
        LoggerFactory.getLogger(DefaultCapacityImportMonitorableTask.class);

    private static final String TASK_NAME = "_capacity_import_process";

    private final CapacityImportProcess process;
    private final boolean addCapacityLayers;

    public DefaultCapacityImportMonitorableTask(CapacityImportProcess process,
        boolean addCapacityLayers) {
        // The task title is the translation of TASK_NAME, taken once at construction.
        super(ToolsLocator.getI18nManager().getTranslation(TASK_NAME), true);
        this.process = process;
        this.addCapacityLayers = addCapacityLayers;
    }

    @Override
    public void run() {
        I18nManager i18nManager = ToolsLocator.getI18nManager();
        ThreadSafeDialogsManager tsd = ToolsSwingLocator.getThreadSafeDialogsManager();
        try {
            // The import reports its progress on this task's status and receives the flag deciding
            // whether the layers of the imported years are added.
            this.process.importCapacities(this.getSimpleTaskStatus(), this.addCapacityLayers);
        } catch (CapacityImportException e) {
            LOG.error("Error importing capacities", e);
            // Aborting marks the status as ended in error, which observers of the status can tell
            // apart from cancel and normal end.
            this.getSimpleTaskStatus().abort();
            tsd.messageDialog(i18nManager.getTranslation("_error_importing_capacities") + "\n"
                + e.getMessage(), i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A cancel requested during the import skips both terminate and the success dialog,
        // leaving the status cancelled.
        if (this.getSimpleTaskStatus().isCancelled()) {
            return;
        }
        // Terminate is only reached when the import returned normally and no cancel was requested.
        this.getSimpleTaskStatus().terminate();
        tsd.messageDialog(
            i18nManager.getTranslation("_capacity_import_process_completed_succesfully"),
            i18nManager.getTranslation("_information"), JOptionPane.INFORMATION_MESSAGE);
    }
}
