/*
 * Shows one pedestrian record of an accident in a Swing form and copies the edited values back.
 * The constructor first fills every combo box from a lookup store in the "accidentes" group. If a
 * feature is given, it then copies that feature's values into the widgets and applies the
 * read-only flag. getPeaton reverses the mapping and writes the widget values into a feature
 * supplied by the caller. The enabled state is set only inside insertData, so a form built without
 * a feature keeps its widgets' default state.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager.ComboBoxEntity;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager.CustomComboBoxModel;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

public class DefaultJPeatonController extends DefaultJPeatonView {
    private static final long serialVersionUID = -5562193418036504146L;

    private AccidentRateSwingManager swingManager;

    /**
     * Record shown in the form. When it is null, the constructor skips insertData and the widgets
     * keep whatever the models and view start with.
     */
    private Feature peaton;

    private DataManager dataManager;

    private I18nManager i18nManager = ToolsLocator.getI18nManager();

    /**
     * Lookup store behind the sex combo box. It and the other stores below are assigned once in
     * initializeComponents and are not reassigned anywhere in this class.
     */
    private FeatureStore sexo;

    private FeatureStore accSeguridad;

    private FeatureStore lesividad;

    private FeatureStore lesividadTipo;

    private FeatureStore lesividadLocalizacion;

    private FeatureStore defectoFisico;

    private FeatureStore accPeaton;

    private FeatureStore condPsicofisicas;

    private FeatureStore infracPeaton;

    /**
     * When true, insertData disables every input widget so the shown record cannot be changed
     * through this form.
     */
    private boolean isReadOnly;

    public DefaultJPeatonController(AccidentRateSwingManager swingManager, Feature peaton,
        boolean isReadOnly) {

        this.swingManager = swingManager;

        this.dataManager = DALLocator.getDataManager();

        this.peaton = peaton;

        this.isReadOnly = isReadOnly;

        // The combo models must exist before insertData runs, because setSelectedComboBox chooses
        // among the entries these models hold.
        this.initializeComponents();
        if (this.peaton != null) {
            this.insertData();
        }

    }

    /**
     * Each pair of statements fetches one lookup store and builds the matching combo model, naming
     * the store field whose text each entry displays. Every call passes the same empty string as
     * its last argument.
     */
    private void initializeComponents() {
        this.sexo = this.swingManager.getManager().getFeatureStore("accidentes", "valores_sexo");
        this.swingManager.createComboBoxModel(cboSexo, sexo, "sexo_desc", "");

        this.accSeguridad = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_acc_seguridad_conductor");
        this.swingManager.createComboBoxModel(cboAccesoriosSeguridad, accSeguridad,
            "acc_seguridad_conductor_desc", "");

        this.lesividad = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_lesividad");
        this.swingManager.createComboBoxModel(cboLesividad, lesividad, "lesividad_desc", "");

        this.lesividadTipo = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_tipo_lesiones");
        this.swingManager.createComboBoxModel(cboTipoLesiones, lesividadTipo, "tipo_lesiones_desc",
            "");

        this.lesividadLocalizacion = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_loc_lesiones");
        this.swingManager.createComboBoxModel(cboLocalizacionLesiones, lesividadLocalizacion,
            "loc_lesiones_desc", "");

        this.defectoFisico = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_defecto_fisico_previo");
        this.swingManager.createComboBoxModel(cboDefectoFisico, defectoFisico,
            "defecto_fisico_previo_desc", "");

        this.infracPeaton = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_infracciones_peaton");
        this.swingManager.createComboBoxModel(cboPresuntasInfracciones, infracPeaton,
            "infracciones_peaton_desc", "");

        this.accPeaton = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_accion_peaton");
        this.swingManager.createComboBoxModel(cboAccionPeaton, accPeaton, "accion_peaton_desc", "");

        this.condPsicofisicas = this.swingManager.getManager().getFeatureStore("accidentes",
            "valores_cond_psicofisicas");
        this.swingManager.createComboBoxModel(cboCondicionesPsico, condPsicofisicas,
            "cond_psicofisicas_desc", "");
    }

    /**
     * Public, so it can be called again to reload the widgets from the current record. It needs
     * peaton to be non-null and the combo models to be built.
     */
    public void insertData() {
        // Each combo is selected by the id stored in the record, together with the same
        // description field name used when its model was built in initializeComponents.
        String sexoId = this.peaton.getString("sexo");
        this.swingManager.setSelectedComboBox(this.cboSexo, "sexo_desc", sexoId);

        // Age and both rates are read as ints, while the other coded values are read as strings so
        // they can be matched against the combo entries' string ids.
        this.cboEdad.setValue(this.peaton.getInt("edad"));
        this.txtNacionalidad.setText(this.peaton.getString("nacionalidad"));

        String accSeguridadId = this.peaton.getString("acc_seguridad");
        this.swingManager.setSelectedComboBox(this.cboAccesoriosSeguridad,
            "acc_seguridad_conductor_desc", accSeguridadId);

        String lesividadId = this.peaton.getString("lesividad");
        this.swingManager.setSelectedComboBox(this.cboLesividad, "lesividad_desc", lesividadId);

        String lesividadTipoId = this.peaton.getString("tipo_lesiones");
        this.swingManager.setSelectedComboBox(this.cboTipoLesiones, "tipo_lesiones_desc",
            lesividadTipoId);

        String lesividadLocalizacionId = this.peaton.getString("loc_lesiones");
        this.swingManager.setSelectedComboBox(this.cboLocalizacionLesiones, "loc_lesiones_desc",
            lesividadLocalizacionId);

        String defectoFisicoId = this.peaton.getString("defecto_fisico_previo");
        this.swingManager.setSelectedComboBox(this.cboDefectoFisico, "defecto_fisico_previo_desc",
            defectoFisicoId);

        String infracPeatonId = this.peaton.getString("infracciones_peaton");
        this.swingManager.setSelectedComboBox(this.cboPresuntasInfracciones,
            "infracciones_peaton_desc", infracPeatonId);

        String accPeatonId = this.peaton.getString("accion_peaton");
        this.swingManager.setSelectedComboBox(this.cboAccionPeaton, "accion_peaton_desc",
            accPeatonId);

        String condPsicofisicasId = this.peaton.getString("cond_psicofisicas");
        this.swingManager.setSelectedComboBox(this.cboCondicionesPsico, "cond_psicofisicas_desc",
            condPsicofisicasId);

        // The three flags are copied directly into their toggle widgets.
        this.cboResponsable.setSelected(this.peaton.getBoolean("responsable"));

        this.chkSeNegoAPruebas.setSelected(this.peaton.getBoolean("se_nego_alcoholemia"));

        this.chkDetenido.setSelected(this.peaton.getBoolean("detenido"));

        this.txtTasa1.setValue(this.peaton.getInt("tasa1"));

        this.txtTasa2.setValue(this.peaton.getInt("tasa2"));

        /**********************Comprueba si solo es lectura*********************/

        this.cboSexo.setEnabled(!isReadOnly);

        // Each input widget gets the inverse of isReadOnly. The nationality field uses setEditable
        // rather than setEnabled, so in read-only mode its text stays visible and selectable but
        // cannot be edited.
        this.cboEdad.setEnabled(!isReadOnly);

        this.txtNacionalidad.setEditable(!isReadOnly);

        this.cboAccesoriosSeguridad.setEnabled(!isReadOnly);

        this.cboLesividad.setEnabled(!isReadOnly);

        this.cboTipoLesiones.setEnabled(!isReadOnly);

        this.cboLocalizacionLesiones.setEnabled(!isReadOnly);

        this.cboDefectoFisico.setEnabled(!isReadOnly);

        this.cboPresuntasInfracciones.setEnabled(!isReadOnly);

        this.cboAccionPeaton.setEnabled(!isReadOnly);

        this.cboCondicionesPsico.setEnabled(!isReadOnly);

        this.cboResponsable.setEnabled(!isReadOnly);

        this.chkSeNegoAPruebas.setEnabled(!isReadOnly);

        this.chkDetenido.setEnabled(!isReadOnly);

        this.txtTasa1.setEnabled(!isReadOnly);

        this.txtTasa2.setEnabled(!isReadOnly);

    }

    /**
     * Writes the form's values into the given feature and returns that same instance. The
     * parameter is named for the accident, but the pedestrian fields are set on it directly. A
     * combo whose selected entry has a blank id is skipped, so that field keeps whatever value the
     * feature already held.
     */
    public EditableFeature getPeaton(EditableFeature editableAccident) {

        editableAccident.setString("nacionalidad", txtNacionalidad.getText());
        // The age widget's value is cast to Integer. The two rate widgets at the end are handled
        // the same way.
        editableAccident.setInt("edad", (Integer) cboEdad.getValue());

        // Sex is the only coded value written as a string. The others are parsed to int, for
        // example an entry id of "3" is stored as 3. A non-blank id that is not numeric would make
        // Integer.parseInt throw NumberFormatException.
        CustomComboBoxModel sexoModel = ((CustomComboBoxModel) cboSexo.getModel());
        ComboBoxEntity sexoEntity = (ComboBoxEntity) sexoModel.getSelectedItem();
        // StringUtils.isNotBlank treats null, "" and whitespace-only ids alike, so a selected
        // entry with any of these leaves "sexo" untouched.
        if (StringUtils.isNotBlank(sexoEntity.getId())) {
            editableAccident.setString("sexo", sexoEntity.getId());
        }

        // Safety accessories read from the combo built on the conductor lookup store, but the
        // value is written to the "acc_seguridad" field, the same field insertData reads.
        CustomComboBoxModel accSeguridadModel = ((CustomComboBoxModel) cboAccesoriosSeguridad.getModel());
        ComboBoxEntity accSeguridadEntity = (ComboBoxEntity) accSeguridadModel.getSelectedItem();
        if (StringUtils.isNotBlank(accSeguridadEntity.getId())) {
            editableAccident.setInt("acc_seguridad", Integer.parseInt(accSeguridadEntity.getId()));
        }

        CustomComboBoxModel condPsicofisicasModel = ((CustomComboBoxModel) cboCondicionesPsico.getModel());
        ComboBoxEntity condPsicofisicasEntity = (ComboBoxEntity) condPsicofisicasModel.getSelectedItem();
        if (StringUtils.isNotBlank(condPsicofisicasEntity.getId())) {
            editableAccident.setInt("cond_psicofisicas",
                Integer.parseInt(condPsicofisicasEntity.getId()));
        }

        CustomComboBoxModel accPeatonModel = ((CustomComboBoxModel) cboAccionPeaton.getModel());
        ComboBoxEntity accPeatonEntity = (ComboBoxEntity) accPeatonModel.getSelectedItem();
        if (StringUtils.isNotBlank(accPeatonEntity.getId())) {
            editableAccident
                .setInt("accion_peaton", Integer.parseInt(accPeatonEntity.getId()));
        }

        CustomComboBoxModel infracPeatonModel = ((CustomComboBoxModel) cboPresuntasInfracciones.getModel());
        ComboBoxEntity infracPeatonEntity = (ComboBoxEntity) infracPeatonModel.getSelectedItem();
        if (StringUtils.isNotBlank(infracPeatonEntity.getId())) {
            editableAccident.setInt("infracciones_peaton",
                Integer.parseInt(infracPeatonEntity.getId()));
        }

        CustomComboBoxModel defectoFisicoModel = ((CustomComboBoxModel) cboDefectoFisico.getModel());
        ComboBoxEntity defectoFisicoEntity = (ComboBoxEntity) defectoFisicoModel.getSelectedItem();
        if (StringUtils.isNotBlank(defectoFisicoEntity.getId())) {
            editableAccident.setInt("defecto_fisico_previo",
                Integer.parseInt(defectoFisicoEntity.getId()));
        }

        CustomComboBoxModel lesividadModel = ((CustomComboBoxModel) cboLesividad.getModel());
        ComboBoxEntity lesividadEntity = (ComboBoxEntity) lesividadModel.getSelectedItem();
        if (StringUtils.isNotBlank(lesividadEntity.getId())) {
            editableAccident.setInt("lesividad", Integer.parseInt(lesividadEntity.getId()));
        }

        CustomComboBoxModel tipoLesionesModel = ((CustomComboBoxModel) cboTipoLesiones.getModel());
        ComboBoxEntity tipoLesionesEntity = (ComboBoxEntity) tipoLesionesModel.getSelectedItem();
        if (StringUtils.isNotBlank(tipoLesionesEntity.getId())) {
            editableAccident.setInt("tipo_lesiones", Integer.parseInt(tipoLesionesEntity.getId()));
        }

        // The injury-location id is handled like the other coded values: it is parsed to int only
        // when the selected entry's id is not blank.
        CustomComboBoxModel localizacionLesionesModel = ((CustomComboBoxModel) cboLocalizacionLesiones.getModel());
        ComboBoxEntity localizacionLesionesEntity = (ComboBoxEntity) localizacionLesionesModel
            .getSelectedItem();
        if (StringUtils.isNotBlank(localizacionLesionesEntity.getId())) {
            editableAccident.setInt("loc_lesiones",
                Integer.parseInt(localizacionLesionesEntity.getId()));
        }

        // Unlike the coded values, the three flags are always written, so an unchecked box stores
        // false rather than leaving the previous value.
        editableAccident.setBoolean("responsable", cboResponsable.isSelected());

        editableAccident.setBoolean("se_nego_alcoholemia", chkSeNegoAPruebas.isSelected());

        editableAccident.setBoolean("detenido", chkDetenido.isSelected());

        // Both rates are always written from the widgets, so the feature takes whatever the
        // widgets currently show, even if the user never touched them.
        editableAccident.setInt("tasa1", (Integer) this.txtTasa1.getValue());

        editableAccident.setInt("tasa2", (Integer) this.txtTasa2.getValue());
        return editableAccident;
    }
}
