/*
 * Panel exposing its Swing component plus save and print actions on its current feature.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import javax.swing.JComponent;

public interface JAccidentDataToolPanel {

    public JComponent asJComponent();

    public void saveCurrentFeature();
    
    public void printCurrentFeature();

}
