/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools;

import org.solvelin.tools.exception.BaseException;

/** Failure of a map tool while handling an event. */
public class BehaviorException extends BaseException {

    private static final long serialVersionUID = 1L;

    public BehaviorException(String message, Throwable cause) {
        super(message, cause, "_behavior_exception", 0);
    }
}
