/*
 * Help panel for a field name, created through AccidentRateSwingManager.createHelpPanel.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import javax.swing.JComponent;

public interface JAccidentFieldHelpPanel {
    
    public JComponent asJComponent();
    

}
