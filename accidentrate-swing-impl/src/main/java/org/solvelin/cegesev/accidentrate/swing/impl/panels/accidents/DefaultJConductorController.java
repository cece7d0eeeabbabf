/*
 * Binds one driver record, held as a data-layer Feature, to the widgets inherited from the view
 * class, in both directions. The constructor keeps the manager, the record and the read-only flag,
 * then fills every lookup combo box from its own store in the "accidentes" group. Only when a
 * record was passed does it go on to insertData, which copies each attribute into its widget and
 * then locks or unlocks the widgets. getConductor runs the other way, reading the widgets back
 * onto a caller-supplied editable feature. The combo models must exist before insertData selects
 * entries in them, so initializeComponents has to run first.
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

/**
 * Extends the view so the cbo, txt and chk widgets it inherits can be used directly; this class
 * adds no widgets of its own and only moves values between them and feature attributes.
 */
public class DefaultJConductorController extends DefaultJConductorView {

    private static final long serialVersionUID = -5562193418036504146L;
    /**
     * Supplies the lookup stores through getManager and builds and selects the combo box models;
     * every combo box in this class goes through it.
     */
    private AccidentRateSwingManager swingManager;
    /**
     * The record shown in the form; it may be null, and then the constructor never calls
     * insertData, so the form shows only its lookup combos with nothing selected from a record.
     */
    private Feature conductor;
    private DataManager dataManager;
    /**
     * Read only inside insertData, where it sets the enabled or editable state of each widget;
     * getConductor does not look at it.
     */
    private boolean isReadOnly;
    
    // Form lookup tables
    private FeatureStore sexo, edad, tipoConductor, permiso,
    permisoInvalido, accionConductor, motivoDesplazamiento, desplazamientoPrevisto,
    accSeguridad, lesividad, lesividadTipo, lesividadLocalizacion, horasContinuadas,
    defectoFisico, condPsicofisicas, infracAdministrativas, infracConduccion,
    infracVelocidad;
    
    /**
     * The combo models are built before the record is loaded, since insertData selects items
     * inside those models and would find nothing to select otherwise.
     */
    public DefaultJConductorController(AccidentRateSwingManager swingManager, Feature conductor,
            boolean isReadOnly) {
        this.swingManager = swingManager;
        this.dataManager = DALLocator.getDataManager();
        this.conductor = conductor;
        this.isReadOnly = isReadOnly;
        initializeComponents();
        // A null record means a blank form; skipping insertData also skips the read-only pass, so
        // the widgets keep whatever enabled state the view gave them.
        if (this.conductor != null) {
            insertData();
        }
    }    

    /**
     * Pairs each combo box with one lookup store from the "accidentes" group and the name of its
     * description column, then hands both to the manager to build the model. Every block follows
     * one pattern, so adding a lookup combo needs a store lookup here, a selection call in
     * insertData and a read-back block in getConductor, all using matching names.
     */
    private void initializeComponents() {
        // COMBO BOX Sexo
        sexo = swingManager.getManager().getFeatureStore("accidentes", "valores_sexo");
        // The last argument is the same empty string for every combo; how it is used is up to
        // createComboBoxModel.
        swingManager.createComboBoxModel(this.cboSexo, sexo, "sexo_desc", "");     
        // COMBO BOX Tipo Conductor
        tipoConductor = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_conductor");
        swingManager.createComboBoxModel(this.cboTipoConductor, tipoConductor, "tipo_conductor_desc", "");
        // COMBO BOX Clase Permiso
        permiso = swingManager.getManager().getFeatureStore("accidentes", "valores_clase_permiso");
        swingManager.createComboBoxModel(this.cboPermiso, permiso, "clase_permiso_desc", "");
        // COMBO BOX Permiso invalido
        permisoInvalido = swingManager.getManager().getFeatureStore("accidentes", "valores_permiso_invalido");
        swingManager.createComboBoxModel(this.cboPermInvalido, permisoInvalido, "permiso_invalido_desc", "");
        // COMBO BOX Accion conductor
        accionConductor = swingManager.getManager().getFeatureStore("accidentes", "valores_accion_conductor");
        swingManager.createComboBoxModel(this.cboAccionConductor, accionConductor, "accion_conductor_desc", "");
        // COMBO BOX Motivo desplazamiento
        motivoDesplazamiento = swingManager.getManager().getFeatureStore("accidentes", "valores_motivo_desplazamiento");
        swingManager.createComboBoxModel(this.cboMotDesplazamiento, motivoDesplazamiento, "motivo_desplazamiento_desc", "");
        // COMBO BOX Desplazamiento previsto
        desplazamientoPrevisto = swingManager.getManager().getFeatureStore("accidentes", "valores_desplazamiento_previsto");
        swingManager.createComboBoxModel(this.cboDespPrevisto, desplazamientoPrevisto, "desplazamiento_previsto_desc", "");
        // COMBO BOX Seguridad del conductor
        accSeguridad = swingManager.getManager().getFeatureStore("accidentes", "valores_acc_seguridad_conductor");
        swingManager.createComboBoxModel(this.cboAccSeguridad, accSeguridad, "acc_seguridad_conductor_desc", "");
        // COMBO BOX Lesividad
        lesividad = swingManager.getManager().getFeatureStore("accidentes", "valores_lesividad");
        swingManager.createComboBoxModel(this.cboLesividad, lesividad, "lesividad_desc", "");
        // COMBO BOX Tipo Lesiones
        lesividadTipo = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_lesiones");
        swingManager.createComboBoxModel(this.cboTipoLesiones, lesividadTipo, "tipo_lesiones_desc", "");
        // COMBO BOX Localizacion Lesiones
        lesividadLocalizacion = swingManager.getManager().getFeatureStore("accidentes", "valores_loc_lesiones");
        swingManager.createComboBoxModel(this.cboLocLesiones, lesividadLocalizacion, "loc_lesiones_desc", "");
        // COMBO BOX Horas conduccion continuadas
        horasContinuadas = swingManager.getManager().getFeatureStore("accidentes", "valores_horas_cond_continuadas");
        swingManager.createComboBoxModel(this.cboHorasContinuada, horasContinuadas, "horas_cond_continuadas_desc", "");
        // COMBO BOX Defecto fisico antes del accidente
        defectoFisico = swingManager.getManager().getFeatureStore("accidentes", "valores_defecto_fisico_previo");
        swingManager.createComboBoxModel(this.cboDefectoFisico, defectoFisico, "defecto_fisico_previo_desc", "");
        // COMBO BOX Condiciones psicofisicas
        condPsicofisicas = swingManager.getManager().getFeatureStore("accidentes", "valores_cond_psicofisicas");
        swingManager.createComboBoxModel(this.cboCondPsicofisicas, condPsicofisicas, "cond_psicofisicas_desc", "");
        // COMBO BOX Infracciones administrativas
        infracAdministrativas = swingManager.getManager().getFeatureStore("accidentes", "valores_infracciones_administrativas");
        swingManager.createComboBoxModel(this.cboInfracAdmin, infracAdministrativas, "infracciones_administrativas_desc", "");
        // COMBO BOX Infracciones conductor
        infracConduccion = swingManager.getManager().getFeatureStore("accidentes", "valores_infracciones_conductor");
        swingManager.createComboBoxModel(this.cboInfracConductor, infracConduccion, "infracciones_conductor_desc", "");
        // COMBO BOX Infracciones velocidad
        infracVelocidad = swingManager.getManager().getFeatureStore("accidentes", "valores_infracciones_velocidad");
        swingManager.createComboBoxModel(this.cboInfracVelocidad, infracVelocidad, "infracciones_velocidad_desc", "");        
    }

    /**
     * Copies the record into the widgets, then applies the read-only flag to all of them. It reads
     * the conductor field without a null check, so it must only run when a record is set; the
     * constructor guards this, but a direct public call with no record fails on the first
     * getString.
     */
    public void insertData() {
        
        // Lookup attributes are read as strings and passed along with the combo's description
        // column name; matching the stored value to a list entry is left to setSelectedComboBox.
        String nombre = conductor.getString("sexo");
        swingManager.setSelectedComboBox(this.cboSexo, "sexo_desc", nombre);
        
        // Numeric attributes go into value-based widgets through setValue, which is why
        // getConductor reads them back through getValue and casts to Integer.
        this.cboEdad.setValue(this.conductor.getInt("edad"));
        this.txtNacionalidad.setText(this.conductor.getString("nacionalidad"));
        this.txtProvResidencia.setText(this.conductor.getString("provincia_residencia"));
        this.txtMunResidencia.setText(this.conductor.getString("municipio_residencia"));
        this.txtCalleResidencia.setText(this.conductor.getString("calle_residencia"));
        this.txtNumResidencia.setValue(this.conductor.getInt("numero_residencia"));

        this.txtMesExpedicion.setValue(this.conductor.getInt("mes_expedicion"));
        this.txtAnyoExpedicion.setValue(this.conductor.getInt("anyo_expedicion"));

        // The six airbag attributes are integers, not booleans: any positive value ticks the box.
        // A stored 2 shows as checked and is written back as 1 by getConductor, while 0 or a
        // negative value shows as unchecked and is written back as 0.
        this.chkSeDescAirbag.setSelected(this.conductor.getInt("airbag0") > 0);
        this.chkFrontalDesplAirbag.setSelected(this.conductor.getInt("airbag1") > 0);        
        this.chkFrontalSinDesplAirbag.setSelected(this.conductor.getInt("airbag2") > 0);
        this.chkLateralDesplAirbag.setSelected(this.conductor.getInt("airbag3") > 0);
        this.chkLateralSinDesplAirbag.setSelected(this.conductor.getInt("airbag4") > 0);
        this.chkSinAirbag.setSelected(this.conductor.getInt("airbag5") > 0);

        // Unlike the airbag fields these attributes are read straight as booleans; despite its cbo
        // prefix the widget is driven with setSelected, like the check boxes.
        this.cboExtTransito.setSelected(this.conductor.getBoolean("extranjero_transito"));

        this.cboReflectante.setSelected(this.conductor.getBoolean("reflectante"));
        
        // Each following pair repeats the sexo pattern: read the stored code as a string, then let
        // the manager select the matching entry in its combo.
        nombre = conductor.getString("tipo_conductor");
        swingManager.setSelectedComboBox(this.cboTipoConductor, "tipo_conductor_desc", nombre);
        
        nombre = conductor.getString("clase_permiso");
        swingManager.setSelectedComboBox(this.cboPermiso, "clase_permiso_desc", nombre);        
        
        nombre = conductor.getString("permiso_invalido");
        swingManager.setSelectedComboBox(this.cboPermInvalido, "permiso_invalido_desc", nombre);
        
        nombre = conductor.getString("accion_conductor");
        swingManager.setSelectedComboBox(this.cboAccionConductor, "accion_conductor_desc", nombre);
        
        nombre = conductor.getString("motivo_desplazamiento");
        swingManager.setSelectedComboBox(this.cboMotDesplazamiento, "motivo_desplazamiento_desc", nombre);
                
        nombre = conductor.getString("desplazamiento_previsto");
        swingManager.setSelectedComboBox(this.cboDespPrevisto, "desplazamiento_previsto_desc", nombre);
        
        // The attribute is acc_seguridad while the lookup column is acc_seguridad_conductor_desc;
        // the two names differ and both must be kept as they stand.
        nombre = conductor.getString("acc_seguridad");
        swingManager.setSelectedComboBox(this.cboAccSeguridad, "acc_seguridad_conductor_desc", nombre);
                
        nombre = conductor.getString("lesividad");
        swingManager.setSelectedComboBox(this.cboLesividad, "lesividad_desc", nombre);
        
        nombre = conductor.getString("tipo_lesiones");
        swingManager.setSelectedComboBox(this.cboTipoLesiones, "tipo_lesiones_desc", nombre);
        
        nombre = conductor.getString("loc_lesiones");
        swingManager.setSelectedComboBox(this.cboLocLesiones, "loc_lesiones_desc", nombre);
        
        nombre = conductor.getString("horas_cond_continuadas");
        swingManager.setSelectedComboBox(this.cboHorasContinuada, "horas_cond_continuadas_desc", nombre);
        
        nombre = conductor.getString("defecto_fisico_previo");
        swingManager.setSelectedComboBox(this.cboDefectoFisico, "defecto_fisico_previo_desc", nombre);

        nombre = conductor.getString("cond_psicofisicas");
        swingManager.setSelectedComboBox(this.cboCondPsicofisicas, "cond_psicofisicas_desc", nombre);
        
        nombre = conductor.getString("infracciones_administrativas");
        swingManager.setSelectedComboBox(this.cboInfracAdmin, "infracciones_administrativas_desc", nombre);

        nombre = conductor.getString("infracciones_conductor");
        swingManager.setSelectedComboBox(this.cboInfracConductor, "infracciones_conductor_desc", nombre);
        
        nombre = conductor.getString("infracciones_velocidad");
        swingManager.setSelectedComboBox(this.cboInfracVelocidad, "infracciones_velocidad_desc", nombre);
        
        // Boolean attributes from here on are set with setSelected and read back with isSelected
        // under the same attribute names.
        this.cboResponsable.setSelected(this.conductor.getBoolean("responsable"));
        
        this.chkNegoPruebas.setSelected(this.conductor.getBoolean("se_nego_alcoholemia"));
        this.chkDetenido.setSelected(this.conductor.getBoolean("detenido"));
                
        // Both rates are read as ints here and written back as ints in getConductor.
        this.txtTasa1.setValue(this.conductor.getInt("tasa1"));
        this.txtTasa2.setValue(this.conductor.getInt("tasa2"));

        // Seven boolean flags, each read with getBoolean here and written back with setBoolean
        // under the same attribute name.
        this.chkAutCondMP.setSelected(this.conductor.getBoolean("autorizacion_conducir_mp"));
        this.chkInstEscritas.setSelected(this.conductor.getBoolean("instrucciones_escritas"));
        this.chkAutTransMP.setSelected(this.conductor.getBoolean("autorizacion_transp_mp"));
        this.chkAutTransUrgMP.setSelected(this.conductor.getBoolean("autorizacion_transp_urgente_mp"));
        this.chkAutADR.setSelected(this.conductor.getBoolean("autorizacion_adr"));
        this.chkCartaPorte.setSelected(this.conductor.getBoolean("carta_de_porte"));
        this.chkVigJurado.setSelected(this.conductor.getBoolean("vigilante_jurado"));
        
        // The three company and phone pairs are plain text, copied as-is in both directions.
        this.txtEmpTrans1.setText(this.conductor.getString("empresa_transp1"));
        this.txtTel1.setText(this.conductor.getString("empresa_telf1"));
        this.txtEmpTrans2.setText(this.conductor.getString("empresa_transp2"));
        this.txtTel2.setText(this.conductor.getString("empresa_telf2"));
        this.txtEmpTrans3.setText(this.conductor.getString("empresa_transp3"));
        this.txtTel3.setText(this.conductor.getString("empresa_telf3"));
        
        // Desactivar los controles si esta en modo solo lectura
         this.cboSexo.setEnabled(!isReadOnly);
         // Combos, spinners and check boxes are toggled with setEnabled, while the text fields use
         // setEditable instead; every widget filled above has a matching line in this block, so a
         // new widget needs one here too.
         this.cboEdad.setEnabled(!isReadOnly);
         this.txtNacionalidad.setEditable(!isReadOnly);
         this.txtProvResidencia.setEditable(!isReadOnly);
         this.txtMunResidencia.setEditable(!isReadOnly);
         this.txtCalleResidencia.setEditable(!isReadOnly);
         this.txtNumResidencia.setEnabled(!isReadOnly);
         this.txtMesExpedicion.setEnabled(!isReadOnly);
         this.txtAnyoExpedicion.setEnabled(!isReadOnly);
         this.chkSeDescAirbag.setEnabled(!isReadOnly);
         this.chkFrontalDesplAirbag.setEnabled(!isReadOnly);        
         this.chkFrontalSinDesplAirbag.setEnabled(!isReadOnly);
         this.chkLateralDesplAirbag.setEnabled(!isReadOnly);
         this.chkLateralSinDesplAirbag.setEnabled(!isReadOnly);
         this.chkSinAirbag.setEnabled(!isReadOnly);
         this.cboExtTransito.setEnabled(!isReadOnly);
         this.cboReflectante.setEnabled(!isReadOnly);
         this.cboDespPrevisto.setEnabled(!isReadOnly);
         this.cboTipoConductor.setEnabled(!isReadOnly);         
         this.cboPermiso.setEnabled(!isReadOnly);  
         this.cboPermInvalido.setEnabled(!isReadOnly);
         this.cboAccionConductor.setEnabled(!isReadOnly);
         this.cboMotDesplazamiento.setEnabled(!isReadOnly);
         this.cboAccSeguridad.setEnabled(!isReadOnly);
         this.cboLesividad.setEnabled(!isReadOnly);
         this.cboTipoLesiones.setEnabled(!isReadOnly);
         this.cboLocLesiones.setEnabled(!isReadOnly);
         this.cboHorasContinuada.setEnabled(!isReadOnly);
         this.cboDefectoFisico.setEnabled(!isReadOnly);
         this.cboCondPsicofisicas.setEnabled(!isReadOnly);
         this.cboInfracAdmin.setEnabled(!isReadOnly);
         this.cboInfracConductor.setEnabled(!isReadOnly);
         this.cboInfracVelocidad.setEnabled(!isReadOnly);
         this.cboResponsable.setEnabled(!isReadOnly);
         this.chkNegoPruebas.setEnabled(!isReadOnly);
         this.chkDetenido.setEnabled(!isReadOnly);
         this.txtTasa1.setEnabled(!isReadOnly);
         this.txtTasa2.setEnabled(!isReadOnly);
         this.chkAutCondMP.setEnabled(!isReadOnly);
         this.chkInstEscritas.setEnabled(!isReadOnly);
         this.chkAutTransMP.setEnabled(!isReadOnly);
         this.chkAutTransUrgMP.setEnabled(!isReadOnly);
         this.chkAutADR.setEnabled(!isReadOnly);
         this.chkCartaPorte.setEnabled(!isReadOnly);
         this.chkVigJurado.setEnabled(!isReadOnly);
         this.txtEmpTrans1.setEditable(!isReadOnly);
         this.txtTel1.setEditable(!isReadOnly);
         this.txtEmpTrans2.setEditable(!isReadOnly);
         this.txtTel2.setEditable(!isReadOnly);
         this.txtEmpTrans3.setEditable(!isReadOnly);
         this.txtTel3.setEditable(!isReadOnly);
    }
    
    /**
     * Writes the widget values onto the given feature in place and returns that same instance, so
     * the caller decides when and where to store it. The argument must not be null, as the first
     * setString would fail. Lookup combos whose selected id is blank leave their attribute
     * untouched, so on an existing feature the earlier value stays; every other attribute is
     * always overwritten.
     */
    public org.solvelin.fmap.dal.feature.EditableFeature getConductor(EditableFeature editableAccident) {        
        
        // Text is copied exactly as getText returns it, with no trimming or blank check.
        editableAccident.setString("nacionalidad", this.txtNacionalidad.getText());
        editableAccident.setString("provincia_residencia", this.txtProvResidencia.getText());
        editableAccident.setString("municipio_residencia", this.txtMunResidencia.getText());
        editableAccident.setString("calle_residencia", this.txtCalleResidencia.getText());
        // The spinner values are cast to Integer and unboxed, so each model must hold an Integer;
        // a null value fails on unboxing and any other number type fails the cast.
        editableAccident.setInt("edad", (Integer) this.cboEdad.getValue());
        editableAccident.setInt("numero_residencia", (Integer) this.txtNumResidencia.getValue());
        
        editableAccident.setInt("mes_expedicion", (Integer) this.txtMesExpedicion.getValue());
        editableAccident.setInt("anyo_expedicion", (Integer) this.txtAnyoExpedicion.getValue());
        
        // Check boxes become 1 or 0 here, matching the integer airbag attributes that insertData
        // tests with greater than zero.
        editableAccident.setInt("airbag0", this.chkSeDescAirbag.isSelected() ? 1 : 0);
        editableAccident.setInt("airbag1", this.chkFrontalDesplAirbag.isSelected() ? 1 : 0);
        editableAccident.setInt("airbag2", this.chkFrontalSinDesplAirbag.isSelected() ? 1 : 0);
        editableAccident.setInt("airbag3", this.chkLateralDesplAirbag.isSelected() ? 1 : 0);
        editableAccident.setInt("airbag4", this.chkLateralSinDesplAirbag.isSelected() ? 1 : 0);
        editableAccident.setInt("airbag5", this.chkSinAirbag.isSelected() ? 1 : 0);

        // These two booleans come straight from isSelected, mirroring the getBoolean reads in
        // insertData.
        editableAccident.setBoolean("extranjero_transito", this.cboExtTransito.isSelected());
        
        editableAccident.setBoolean("reflectante", this.cboReflectante.isSelected());

        // The selected item is cast through the manager's own model and entity classes, so these
        // combos must keep the models built by createComboBoxModel; any other model type fails the
        // cast, and the model needs a selected item because getId is called on it directly.
        DefaultAccidentRateSwingManager.ComboBoxEntity sexoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboSexo.getModel()).getSelectedItem();
        // sexo is the only lookup stored as its string id; every other lookup below parses its id
        // into an int.
        if (StringUtils.isNotBlank(sexoEntity.getId()))
            editableAccident.setString("sexo", sexoEntity.getId());

        // For the int lookups a non-blank id goes through Integer.parseInt: an id of "3" stores 3,
        // while an id that is not a whole number throws NumberFormatException and stops the method
        // with the attributes before it already written.
        DefaultAccidentRateSwingManager.ComboBoxEntity tipoConductorEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboTipoConductor.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(tipoConductorEntity.getId()))
            editableAccident.setInt("tipo_conductor", Integer.parseInt(tipoConductorEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity permisoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboPermiso.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(permisoEntity.getId()))
           editableAccident.setInt("clase_permiso", Integer.parseInt(permisoEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity permisoInvalidoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboPermInvalido.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(permisoInvalidoEntity.getId()))
          editableAccident.setInt("permiso_invalido", Integer.parseInt(permisoInvalidoEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity accionConductorEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboAccionConductor.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(accionConductorEntity.getId()))
          editableAccident.setInt("accion_conductor", Integer.parseInt(accionConductorEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity motivoDesplazamientoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboMotDesplazamiento.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(motivoDesplazamientoEntity.getId()))
          editableAccident.setInt("motivo_desplazamiento", Integer.parseInt(motivoDesplazamientoEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity desplazamientoPrevistoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboDespPrevisto.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(desplazamientoPrevistoEntity.getId()))
          editableAccident.setInt("desplazamiento_previsto", Integer.parseInt(desplazamientoPrevistoEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity accSeguridadEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboAccSeguridad.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(accSeguridadEntity.getId()))
          editableAccident.setInt("acc_seguridad", Integer.parseInt(accSeguridadEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity lesividadEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboLesividad.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(lesividadEntity.getId()))
          editableAccident.setInt("lesividad", Integer.parseInt(lesividadEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity tipoLesionesEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboTipoLesiones.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(tipoLesionesEntity.getId()))
          editableAccident.setInt("tipo_lesiones", Integer.parseInt(tipoLesionesEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity localizacionLesionesEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboLocLesiones.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(localizacionLesionesEntity.getId()))
          editableAccident.setInt("loc_lesiones", Integer.parseInt(localizacionLesionesEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity horasContinuadasEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboHorasContinuada.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(horasContinuadasEntity.getId()))
          editableAccident.setInt("horas_cond_continuadas", Integer.parseInt(horasContinuadasEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity defectoFisicoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboDefectoFisico.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(defectoFisicoEntity.getId()))
          editableAccident.setInt("defecto_fisico_previo", Integer.parseInt(defectoFisicoEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity condPsicofisicasEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboCondPsicofisicas.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(condPsicofisicasEntity.getId()))
         editableAccident.setInt("cond_psicofisicas", Integer.parseInt(condPsicofisicasEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity infracAdminEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboInfracAdmin.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(infracAdminEntity.getId()))
         editableAccident.setInt("infracciones_administrativas", Integer.parseInt(infracAdminEntity.getId()));
        
        DefaultAccidentRateSwingManager.ComboBoxEntity infracConductorEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboInfracConductor.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(infracConductorEntity.getId()))
         editableAccident.setInt("infracciones_conductor", Integer.parseInt(infracConductorEntity.getId()));
        
        // Last of the lookup blocks; everything after it is written without any skip condition.
        DefaultAccidentRateSwingManager.ComboBoxEntity infracVelocidadEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboInfracVelocidad.getModel()).getSelectedItem();
        if (StringUtils.isNotBlank(infracVelocidadEntity.getId()))
         editableAccident.setInt("infracciones_velocidad", Integer.parseInt(infracVelocidadEntity.getId()));
        
        // Booleans are taken straight from isSelected, matching the getBoolean reads in
        // insertData.
        editableAccident.setBoolean("responsable", this.cboResponsable.isSelected());
        editableAccident.setBoolean("se_nego_alcoholemia", this.chkNegoPruebas.isSelected());
        editableAccident.setBoolean("detenido", this.chkDetenido.isSelected());
        
        // Same Integer cast and unboxing rule as the other spinners.
        editableAccident.setInt("tasa1", (Integer) this.txtTasa1.getValue());
        editableAccident.setInt("tasa2", (Integer) this.txtTasa2.getValue());
        
        editableAccident.setBoolean("autorizacion_conducir_mp", this.chkAutCondMP.isSelected());
        editableAccident.setBoolean("instrucciones_escritas", this.chkInstEscritas.isSelected());
        editableAccident.setBoolean("autorizacion_transp_mp", this.chkAutTransMP.isSelected());
        editableAccident.setBoolean("autorizacion_transp_urgente_mp", this.chkAutTransUrgMP.isSelected());
        editableAccident.setBoolean("autorizacion_adr", this.chkAutADR.isSelected());
        editableAccident.setBoolean("carta_de_porte", this.chkCartaPorte.isSelected());
        editableAccident.setBoolean("vigilante_jurado", this.chkVigJurado.isSelected());
        
        // Copied without checks, so an empty company or phone field is still written over the
        // attribute.
        editableAccident.setString("empresa_transp1", this.txtEmpTrans1.getText());
        editableAccident.setString("empresa_telf1", this.txtTel1.getText());
        editableAccident.setString("empresa_transp2", this.txtEmpTrans2.getText());
        editableAccident.setString("empresa_telf2", this.txtTel2.getText());
        editableAccident.setString("empresa_transp3", this.txtEmpTrans3.getText());
        editableAccident.setString("empresa_telf3", this.txtTel3.getText());
           
        
        // Returning the argument itself lets callers use either the return value or their own
        // reference to the same feature.
        return editableAccident;
    }
}
