/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import org.solvelin.tools.evaluator.Evaluator;

/** A filter given as the text of an SQL WHERE clause. */
public class SQLEvaluator implements Evaluator {

    private final String sql;

    public SQLEvaluator(String sql) {
        this.sql = sql;
    }

    public String getSQL() {
        return sql;
    }
}
