/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.visitor;

import org.solvelin.tools.exception.BaseException;

/** Thrown by a {@link Visitor} to end a visit early; the visited set ends the visit silently. */
public class VisitCanceledException extends BaseException {

    private static final long serialVersionUID = 1L;

    public VisitCanceledException() {
        super("Visit canceled", "_visit_canceled", serialVersionUID);
    }
}
