/*
 * Background task that runs the accident import process and reports the outcome in a dialog. run
 * passes the task's own status object and the layer flag to importCapacities. On an
 * AccidentImportException it logs the error, shows an error dialog and returns without terminating
 * the status. On success it terminates the status first and then shows an information dialog. The
 * ThreadSafeDialogsManager is used so the dialogs can be shown from the thread running the task.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import javax.swing.JOptionPane;

import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.exceptions.AccidentImportException;
import org.solvelin.cegesev.accidentrate.swing.AccidentImportMonitorableTask;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.threadsafedialogs.ThreadSafeDialogsManager;
import org.solvelin.tools.task.AbstractMonitorableTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAccidentImportMonitorableTask extends AbstractMonitorableTask implements AccidentImportMonitorableTask {
	private static final Logger LOG = LoggerFactory.getLogger(DefaultAccidentImportMonitorableTask.class);

	private static final String TASK_NAME = "_capacity_import_process";


	private AccidentImportProcess process;
	/**
	 * Stays false when the single-argument constructor is used.
	 */
	private boolean addCapacityLayers;

	public DefaultAccidentImportMonitorableTask(AccidentImportProcess process) {
		super(ToolsLocator.getI18nManager().getTranslation(TASK_NAME),true);
		this.process  = process;
	}

	public DefaultAccidentImportMonitorableTask(AccidentImportProcess importProcess, boolean addCapacityLayers) {
		this(importProcess);
		this.addCapacityLayers = addCapacityLayers;
	}

	@Override
	public void run() {
		try {
			this.process.importCapacities(this.getSimpleTaskStatus(), this.addCapacityLayers);
		} catch (AccidentImportException e) {
			LOG.error("Error import capacities", e);
			I18nManager i18nManager = ToolsLocator.getI18nManager();
			ThreadSafeDialogsManager tsd =
					ToolsSwingLocator.getThreadSafeDialogsManager();
			tsd.messageDialog(
					i18nManager.getTranslation("_error_importing_accident"),
					"_error",
					JOptionPane.ERROR_MESSAGE);
			// Returning here skips terminate, so on failure the task status is never marked as
			// finished.
			return;
		}
		this.getSimpleTaskStatus().terminate();

		ThreadSafeDialogsManager tsd =
				ToolsSwingLocator.getThreadSafeDialogsManager();
		tsd.messageDialog(
				"_capacity_import_process_completed_succesfully",
				"_information",
				JOptionPane.INFORMATION_MESSAGE);

	}

}
