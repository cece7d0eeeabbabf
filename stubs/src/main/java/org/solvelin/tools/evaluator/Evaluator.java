/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.evaluator;

/** A filter expression; {@link #getSQL()} gives it as the text of an SQL WHERE clause. */
public interface Evaluator {

    String getSQL();
}
