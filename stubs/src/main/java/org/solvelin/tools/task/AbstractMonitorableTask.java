/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.task;

import org.solvelin.tools.task.impl.DefaultSimpleTaskStatus;

/** A task run on its own thread, with a {@link SimpleTaskStatus} named as the thread. */
public abstract class AbstractMonitorableTask extends Thread implements MonitorableTask {

    private final DefaultSimpleTaskStatus status;
    private final boolean modal;

    protected AbstractMonitorableTask() {
        this(null, false);
    }

    protected AbstractMonitorableTask(String name) {
        this(name, false);
    }

    protected AbstractMonitorableTask(String name, boolean modal) {
        if (name != null) {
            setName(name);
        }
        this.modal = modal;
        this.status = new DefaultSimpleTaskStatus(getName());
    }

    public boolean isModal() {
        return modal;
    }

    public TaskStatus getTaskStatus() {
        return status;
    }

    public SimpleTaskStatus getSimpleTaskStatus() {
        return status;
    }
}
