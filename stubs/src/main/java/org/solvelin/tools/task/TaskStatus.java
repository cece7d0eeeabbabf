/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.task;

import org.solvelin.tools.observer.Observable;

/** Progress and state of a task; its observers are notified on every change. */
public interface TaskStatus extends Observable {

    String getTitle();

    String getMessage();

    /** Percentage done (0-100) within the range of values. */
    int getCompleted();

    boolean isRunning();

    boolean isCancelled();

    boolean isAborted();

    boolean isCancellationRequested();

    /** Asks the task to stop; the task sees it through {@link #isCancellationRequested()}. */
    void cancelRequest();
}
