/*
 * Component controller for SQL queries, created by
 * AccidentRateSwingManager.createJSQLManagerController.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import org.solvelin.tools.swing.api.Component;

public interface JSQLManagerController extends Component {

    public void setAccidentSQLQueries();

    public void execute();
    
}
