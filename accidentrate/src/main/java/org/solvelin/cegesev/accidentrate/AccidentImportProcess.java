/*
 * Declares a long-running import job that reports progress through a task status and then exposes
 * the import status it collected.
 */
package org.solvelin.cegesev.accidentrate;

import org.solvelin.cegesev.accidentrate.exceptions.AccidentImportException;
import org.solvelin.tools.task.SimpleTaskStatus;

public interface AccidentImportProcess {
    
	void importCapacities(SimpleTaskStatus status, boolean b) throws AccidentImportException;

	AccidentImportStatus getImportStatus();
	
}
