/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.task;

/** A task whose progress can be followed through its status. */
public interface MonitorableTask {

    TaskStatus getTaskStatus();
}
