package org.solvelin.cegesev.accidentrate.swing;

import org.solvelin.tools.task.MonitorableTask;

/**
 * Interface implemented by the classes that implements an accident import
 * monitorable task.
 * 
 * It extends {@link MonitorableTask} to:
 * - Provide a starting method to simplify the use of this class for the
 *   callers.
 */
public interface AccidentImportMonitorableTask extends MonitorableTask {
	/**
     * Starts the task.
     */
    public void start();
    

}
