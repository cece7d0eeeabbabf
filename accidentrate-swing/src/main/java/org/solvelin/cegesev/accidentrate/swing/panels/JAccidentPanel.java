/*
 * Accident panel loaded by setAccidentValues with a Feature and an editable flag, returning values
 * as an EditableFeature from getFeature or from getAccidentValues given a default Feature.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import javax.swing.JComponent;

import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

public interface JAccidentPanel {

    public JComponent asJComponent();

    public EditableFeature getFeature();

    public EditableFeature getAccidentValues(Feature defaultFeature);

    public void setAccidentValues(Feature accidentFeature, boolean editable);

    public void resetAccidentValues();

}
