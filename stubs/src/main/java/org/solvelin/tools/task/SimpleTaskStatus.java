/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.task;

/** Task status changed by the task itself: running, then terminated, aborted or cancelled. */
public interface SimpleTaskStatus extends TaskStatus {

    void setRangeOfValues(long min, long max);

    void setCurValue(long value);

    void message(String message);

    void terminate();

    void abort();

    void cancel();
}
