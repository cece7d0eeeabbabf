/*
 * Binds one combo to an accident feature's "fuera_interseccion" attribute. The combo is filled
 * from the "valores_fuera_interseccion" table of the "accidentes" store, with
 * "fuera_interseccion_desc" as the shown text. The accident's stored id selects the matching
 * entry, and the selected entry's id is written back into an editable feature. Every path goes
 * through the swing manager's combo helpers, so the combo model must be installed before any
 * selection or read.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

public class DefaultJSinInterseccionController extends DefaultJSinInterseccionPanel {

    private static final long serialVersionUID = -5562193418036504146L;

    private AccidentRateSwingManager swingManager;

    private Feature accident;

    private DataManager dataManager;

    private boolean isReadOnly;
    
    private FeatureStore fueraInterseccion;
    
    public DefaultJSinInterseccionController(AccidentRateSwingManager swingManager, Feature accident, boolean isReadOnly) {
        this.swingManager = swingManager;
        this.dataManager = DALLocator.getDataManager();
        this.accident = accident;
        this.isReadOnly = isReadOnly;
        
        // Builds the model before insertData, so setSelectedComboBox has entries to match and
        // getAccident's cast to CustomComboBoxModel holds.
        initializeComponents();
        
        if (this.accident != null) {
           insertData();
        }

    }

    private void initializeComponents() {
        // get the featurestore of the valores_fuera_interseccion table
        fueraInterseccion = this.swingManager.getManager().getFeatureStore("accidentes", "valores_fuera_interseccion");

        swingManager.createComboBoxModel(fueraCbo, fueraInterseccion, "fuera_interseccion_desc", "");
    }

    public void insertData() {
        // Reads the stored id rather than the description, because the combo entries are matched
        // by id. Editing is enabled only when the controller is not read-only.
        String fueraInterseccionId = accident.getString("fuera_interseccion");
        swingManager.setSelectedComboBox(fueraCbo, "fuera_interseccion_desc", fueraInterseccionId);
        fueraCbo.setEnabled(!isReadOnly);
    }

    public EditableFeature getAccident(EditableFeature editableAccident) {
        DefaultAccidentRateSwingManager.ComboBoxEntity selectedEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) fueraCbo.getModel())
                .getSelectedItem();
        
        // A blank id leaves the attribute untouched instead of clearing it, so picking an empty
        // entry keeps whatever value editableAccident already held. The same feature object is
        // returned.
        if (StringUtils.isNotBlank(selectedEntity.getId())) {
            editableAccident.setString("fuera_interseccion", selectedEntity.getId());
        }

        return editableAccident;
    }

    public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
        this.accident = newAccident;
        this.isReadOnly = newIsReadOnly;
        
        // With a null feature only the read-only flag changes. The combo keeps its previous
        // selection and enabled state until the next insertData.
        if (this.accident != null) {
           insertData();
        }
    }
    
    public void resetAccidentValues() {
        // Selects by a null id to clear the choice. The enabled state from the last insertData is
        // not changed.
        swingManager.setSelectedComboBox(fueraCbo, "fuera_interseccion_desc", null);
    }

}
