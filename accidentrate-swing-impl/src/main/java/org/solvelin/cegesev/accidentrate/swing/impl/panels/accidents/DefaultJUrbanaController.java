/*
 * Copies five street-address attributes between an accident feature and the panel's text fields:
 * dvu_calle, dvu_numero, dvu_cruce_con_calle, dvu_entre_calle and dvu_y_calle. insertData fills
 * the fields and sets their editability from isReadOnly. getAccident writes the field text back
 * into an editable feature. setAccidentValues swaps the feature and refills the fields, and
 * resetAccidentValues empties them.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

public class DefaultJUrbanaController extends DefaultJUrbanaPanel {

    private static final long serialVersionUID = -5562193418036504146L;

    private AccidentRateSwingManager swingManager;

    private Feature accident;

    private DataManager dataManager;

    private boolean isReadOnly;
    
    private FeatureStore fueraInterseccion;
    
    public DefaultJUrbanaController(AccidentRateSwingManager swingManager, Feature accident, boolean isReadOnly) {
        this.swingManager = swingManager;
        this.dataManager = DALLocator.getDataManager();
        this.accident = accident;
        this.isReadOnly = isReadOnly;
        
        initializeComponents();
        
        if (this.accident != null) {
           insertData();
        }

    }

    private void initializeComponents() {
    }

    public void insertData() {

        // Each field shows the attribute's string form. Editability is then set for all five
        // fields together, so read-only mode locks every address field.
        calleTxt.setText(accident.getString("dvu_calle"));
        numTxt.setText(accident.getString("dvu_numero"));
        cruceCalleTxt.setText(accident.getString("dvu_cruce_con_calle"));
        entreCalleTxt.setText(accident.getString("dvu_entre_calle"));
        yCalleTxt.setText(accident.getString("dvu_y_calle"));

        calleTxt.setEditable(!isReadOnly);
        numTxt.setEditable(!isReadOnly);
        cruceCalleTxt.setEditable(!isReadOnly);
        entreCalleTxt.setEditable(!isReadOnly);
        yCalleTxt.setEditable(!isReadOnly);

    }

    public EditableFeature getAccident(EditableFeature editableAccident) {
        // All five attributes are written unconditionally. An empty field stores an empty string
        // rather than keeping the earlier value, unlike the blank-id check in the intersection
        // controller. The same feature object is returned.
        editableAccident.setString("dvu_calle", calleTxt.getText());
        editableAccident.setString("dvu_numero", numTxt.getText());
        editableAccident.setString("dvu_cruce_con_calle", cruceCalleTxt.getText());
        editableAccident.setString("dvu_entre_calle", entreCalleTxt.getText());
        editableAccident.setString("dvu_y_calle", yCalleTxt.getText());


        return editableAccident;
    }

    public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
        this.accident = newAccident;
        this.isReadOnly = newIsReadOnly;
        
        // With a null feature only the read-only flag changes. The fields keep their text and
        // editable state until insertData runs again.
        if (this.accident != null) {
           insertData();
        }
    }
    
    public void resetAccidentValues() {
        // Only the text is cleared. The editability set by the last insertData stays as it was.
        calleTxt.setText("");
        numTxt.setText("");
        cruceCalleTxt.setText("");
        entreCalleTxt.setText("");
        yCalleTxt.setText("");
    }

}
