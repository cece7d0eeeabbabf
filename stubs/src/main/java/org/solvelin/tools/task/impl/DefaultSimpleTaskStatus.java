/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.task.impl;

import org.solvelin.tools.observer.BaseObservable;
import org.solvelin.tools.task.SimpleTaskStatus;

/** Status of a task; every change is sent to the observers (notification: the status itself). */
public class DefaultSimpleTaskStatus extends BaseObservable implements SimpleTaskStatus {

    private final String title;
    private volatile String message;
    private volatile long min;
    private volatile long max;
    private volatile long curValue;
    private volatile boolean running = true;
    private volatile boolean aborted;
    private volatile boolean cancelled;
    private volatile boolean cancellationRequested;

    public DefaultSimpleTaskStatus(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getCompleted() {
        if (!running && !aborted && !cancelled) {
            return 100;
        }
        if (max <= min) {
            return 0;
        }
        long done = (curValue - min) * 100 / (max - min);
        return (int) Math.max(0, Math.min(100, done));
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isAborted() {
        return aborted;
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }

    public void cancelRequest() {
        cancellationRequested = true;
        changed();
    }

    public void setRangeOfValues(long min, long max) {
        this.min = min;
        this.max = max;
        changed();
    }

    public void setCurValue(long value) {
        this.curValue = value;
        changed();
    }

    public void message(String message) {
        this.message = message;
        changed();
    }

    public void terminate() {
        running = false;
        changed();
    }

    public void abort() {
        aborted = true;
        running = false;
        changed();
    }

    public void cancel() {
        cancelled = true;
        running = false;
        changed();
    }

    private void changed() {
        notifyObservers(this);
    }
}
