/*
 * CSV export panel exposing its Swing component, an export action and its preference Properties.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import java.util.Properties;

import javax.swing.JComponent;

public interface CSVExportPanel {


    public JComponent asJComponent();
    
    public void exportarAction();

    public Properties getPreferencesProperties();
    
}
