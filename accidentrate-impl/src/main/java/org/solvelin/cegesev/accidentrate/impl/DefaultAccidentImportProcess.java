/*
 * Default AccidentImportProcess returned by DefaultAccidentRateManager.createImportProcess, which
 * builds a new instance on every call. Each instance therefore keeps its own import status, which
 * is read back through getImportStatus.
 */
package org.solvelin.cegesev.accidentrate.impl;

import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.AccidentImportStatus;
import org.solvelin.cegesev.accidentrate.exceptions.AccidentImportException;
import org.solvelin.tools.task.SimpleTaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAccidentImportProcess implements AccidentImportProcess {

	private static final Logger logger =
						LoggerFactory.getLogger(DefaultAccidentImportProcess.class);

	private AccidentImportStatus importStatus;


	public void importCapacities(SimpleTaskStatus status,
                    boolean addCapacityLayers) throws AccidentImportException {
	}

	/**
	 * Returns the stored status reference as is, with no copy made.
	 */
	public AccidentImportStatus getImportStatus() {
		return importStatus;
	}
}
