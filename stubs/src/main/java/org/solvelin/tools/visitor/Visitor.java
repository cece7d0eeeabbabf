/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.visitor;

import org.solvelin.tools.exception.BaseException;

/** Callback called once per visited object. */
public interface Visitor {

    void visit(Object obj) throws VisitCanceledException, BaseException;
}
