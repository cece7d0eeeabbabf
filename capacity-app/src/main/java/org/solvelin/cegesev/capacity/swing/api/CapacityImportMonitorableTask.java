package org.solvelin.cegesev.capacity.swing.api;

import org.solvelin.tools.task.MonitorableTask;

/**
 * A capacity import run in the background.
 */
public interface CapacityImportMonitorableTask extends MonitorableTask {

    /**
     * Starts the task.
     */
    void start();
}
