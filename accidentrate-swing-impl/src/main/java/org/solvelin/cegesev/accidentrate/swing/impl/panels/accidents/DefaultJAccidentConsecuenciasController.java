/*
 * Keeps the consequences section of an accident record in step with the inherited view's
 * checkboxes, two numeric fields and two combo boxes. initializeComponents fills both combo models
 * from lookup feature stores. The constructor therefore calls it before insertData, which selects
 * combo entries in those models. insertData copies attribute values into the controls and applies
 * the shared isReadOnly flag. getAccident writes the control state back into a feature the caller
 * supplies. setAccidentValues swaps the source feature and flag and reloads, and
 * resetAccidentValues clears the controls without touching either field.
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
 * Accidents consecuencias panel controller.<br>
 * This panel is extended from DefaultJAccidentConsecuenciasView.<br>
 */
public class DefaultJAccidentConsecuenciasController extends DefaultJAccidentConsecuenciasView {

  private static final long serialVersionUID = -5562193418036504146L;

  /**
   * The swing manager
   */
  private AccidentRateSwingManager swingManager;

  /**
   * The current accident feature
   */
  private Feature accident;

  /**
   * The data manager used to handle all the feature stores
   */
  private DataManager dataManager;

  /**
   * The flag indicating if the panel is readonly or editable
   */
  private boolean isReadOnly;

  /**
   * The incendio localizacion store
   */
  private FeatureStore incendioLocalizacion;

  /**
   * The derrame unidades store
   */
  private FeatureStore derrameUnidades;

  /**
   * Creates a new DefaultJAccidentConsecuenciasController.
   * 
   * @param swingManager
   *          The AccidentRateSwingManager
   * @param accident
   *          The Feature that contains all the information about the accident
   * @param isReadOnly
   *          The flag indicating if the panel is readonly or editable
   */
  public DefaultJAccidentConsecuenciasController(AccidentRateSwingManager swingManager, Feature accident,
      boolean isReadOnly) {
    super();

    // swingManager must be set before initializeComponents runs, because that method dereferences
    // it to fetch both lookup stores and build the combo models; a null manager fails there with a
    // NullPointerException.
    this.swingManager = swingManager;
    this.dataManager = DALLocator.getDataManager();
    // A null accident is accepted: the controls keep whatever state the view gave them until
    // setAccidentValues supplies a feature.
    this.accident = accident;
    // The flag only takes effect inside insertData, so it is stored here and applied when data is
    // loaded.
    this.isReadOnly = isReadOnly;

    // Initialize the comboboxes
    initializeComponents();

    // With a null accident nothing is loaded and no control's enabled state is changed, even if
    // isReadOnly is true.
    if (this.accident != null) {
      // load the data in the corresponding controls
      insertData();
    }

  }

  /**
   * Initializes the all the custom components.<br>
   * 
   * Basically it configures the comboboxes.
   */
  private void initializeComponents() {

    // Incendio localizacion
    incendioLocalizacion = swingManager.getManager().getFeatureStore("accidentes",
        "valores_incendio_localizacion");
    // Init combobox
    swingManager.createComboBoxModel(this.incendioCbo, incendioLocalizacion, "incendio_localizacion_desc", "");

    // Unidades derrame
    derrameUnidades = swingManager.getManager().getFeatureStore("accidentes", "valores_derrame_unidad");
    // Init combobox
    swingManager.createComboBoxModel(this.derrameCbo, derrameUnidades, "derrame_unidad_desc", "");
  }

  /**
   * Inserts the data from the feature to the view controls
   */
  public void insertData() {

    // Combos
    String incendioLocalizacionId = this.accident.getString("incendio_localizacion");
    // The accident stores the lookup row's id, not its text. The combo is matched through the
    // description column, which must be the same column name passed to createComboBoxModel in
    // initializeComponents, or the match targets a different column.
    swingManager.setSelectedComboBox(this.incendioCbo, "incendio_localizacion_desc", incendioLocalizacionId);
    // Same id-based lookup as above, for the spill unit combo and its own description column.
    String derrameUnidadesId = this.accident.getString("derrame_unidad");
    swingManager.setSelectedComboBox(this.derrameCbo, "derrame_unidad_desc", derrameUnidadesId);

    // Checkboxes
    this.aInmublesChk.setSelected(this.accident.getBoolean("danyos_inmuebles"));
    // Each checkbox mirrors one boolean attribute, and getAccident writes the same attribute names
    // back. Adding or renaming a field means changing insertData, getAccident and
    // resetAccidentValues together so the three stay aligned.
    this.contaminacionAireChk.setSelected(this.accident.getBoolean("contaminacion_aire"));
    this.contaminacionAguaChk.setSelected(this.accident.getBoolean("contaminacion_agua"));
    this.contaminacionTierraChk.setSelected(this.accident.getBoolean("contaminacion_tierra"));
    this.derrameChk.setSelected(this.accident.getBoolean("derrame"));
    this.enViaChk.setSelected(this.accident.getBoolean("danyos_via"));
    this.enOtrosVehiculosChk.setSelected(this.accident.getBoolean("danyos_otros_vehiculos"));
    this.enRecipienteChk.setSelected(this.accident.getBoolean("danyos_recipiente"));
    this.explosionChk.setSelected(this.accident.getBoolean("explosion"));
    this.incendioChk.setSelected(this.accident.getBoolean("incendio"));
    this.otrosChk.setSelected(this.accident.getBoolean("otros_danyos"));
    this.sinDanyosChk.setSelected(this.accident.getBoolean("sin_danyos"));
    this.sinEspecificarChk.setSelected(this.accident.getBoolean("danyos_sin_especificar"));
    this.aislamientoZonaChk.setSelected(this.accident.getBoolean("aislamiento_zona"));
    this.cortesAmbosSentidosChk.setSelected(this.accident.getBoolean("cortes_en_dos_sentidos"));
    this.cortesUnSentidoChk.setSelected(this.accident.getBoolean("cortes_en_un_sentido"));
    this.desviosChk.setSelected(this.accident.getBoolean("desvios"));
    this.intervencionOtrasFuerzasChk.setSelected(this.accident.getBoolean("intervencion_otras_fuerzas"));
    this.ningunaChk.setSelected(this.accident.getBoolean("ninguna_medida"));
    this.otrasMedidasChk.setSelected(this.accident.getBoolean("otras_medidas"));
    this.regulacionTraficoChk.setSelected(this.accident.getBoolean("regulacion_trafico"));
    // sinEspecificarChk1 maps to medidas_sin_especificar, while sinEspecificarChk above maps to
    // danyos_sin_especificar; the two similarly named boxes belong to different attributes.
    this.sinEspecificarChk1.setSelected(this.accident.getBoolean("medidas_sin_especificar"));
    this.trasvaseCargaChk.setSelected(this.accident.getBoolean("trasvase_carga"));
    this.vehiculoInmovilizadoChk.setSelected(this.accident.getBoolean("vehiculo_inmovilizado"));
    this.vehiculoReparadoChk.setSelected(this.accident.getBoolean("vehiculo_reparado_insitu"));
    this.vehiculoRetiradoViaChk.setSelected(this.accident.getBoolean("vehiculo_retirado_via"));
    this.agrupacionTraficoChk.setSelected(this.accident.getBoolean("agrupacion_trafico"));
    this.bomberosChk.setSelected(this.accident.getBoolean("bomberos"));
    this.consejeroSeguridadChk.setSelected(this.accident.getBoolean("consejero_seguridad"));
    this.otrosServiciosChk.setSelected(this.accident.getBoolean("otros_servicios"));
    this.otrosTecnicosChk.setSelected(this.accident.getBoolean("otros_tecnicos_empresa"));
    this.proteccionCivilChk.setSelected(this.accident.getBoolean("proteccion_civil"));

    // Numeric values
    this.derrameTxt.setValue(this.accident.getInt("derrame_cantidad"));
    // The value is stored as an Integer (autoboxed from getInt), which getAccident later relies on
    // when it casts getValue back to Integer.
    this.tiempoPrevistoTxt.setValue(this.accident.getInt("tiempo_previsto"));

    // Read Only
    this.aInmublesChk.setEnabled(!isReadOnly);
    // Enabled state is reapplied on every insertData call, so a read-only flag changed through
    // setAccidentValues takes effect on reload. Values are set first and then locked, so read-only
    // panels still display the stored data.
    this.contaminacionAireChk.setEnabled(!isReadOnly);
    this.contaminacionAguaChk.setEnabled(!isReadOnly);
    this.contaminacionTierraChk.setEnabled(!isReadOnly);
    this.derrameChk.setEnabled(!isReadOnly);
    this.enViaChk.setEnabled(!isReadOnly);
    this.enOtrosVehiculosChk.setEnabled(!isReadOnly);
    this.enRecipienteChk.setEnabled(!isReadOnly);
    this.explosionChk.setEnabled(!isReadOnly);
    this.incendioChk.setEnabled(!isReadOnly);
    this.otrosChk.setEnabled(!isReadOnly);
    this.sinDanyosChk.setEnabled(!isReadOnly);
    this.sinEspecificarChk.setEnabled(!isReadOnly);
    this.aislamientoZonaChk.setEnabled(!isReadOnly);
    this.cortesAmbosSentidosChk.setEnabled(!isReadOnly);
    this.cortesUnSentidoChk.setEnabled(!isReadOnly);
    this.desviosChk.setEnabled(!isReadOnly);
    this.intervencionOtrasFuerzasChk.setEnabled(!isReadOnly);
    this.ningunaChk.setEnabled(!isReadOnly);
    this.otrasMedidasChk.setEnabled(!isReadOnly);
    this.regulacionTraficoChk.setEnabled(!isReadOnly);
    this.sinEspecificarChk1.setEnabled(!isReadOnly);
    this.trasvaseCargaChk.setEnabled(!isReadOnly);
    this.vehiculoInmovilizadoChk.setEnabled(!isReadOnly);
    this.vehiculoReparadoChk.setEnabled(!isReadOnly);
    this.vehiculoRetiradoViaChk.setEnabled(!isReadOnly);
    this.agrupacionTraficoChk.setEnabled(!isReadOnly);
    this.bomberosChk.setEnabled(!isReadOnly);
    this.consejeroSeguridadChk.setEnabled(!isReadOnly);
    this.otrosServiciosChk.setEnabled(!isReadOnly);
    this.otrosTecnicosChk.setEnabled(!isReadOnly);
    this.proteccionCivilChk.setEnabled(!isReadOnly);
    // Numeric fields and both combos are locked together with the checkboxes, so in read-only mode
    // no control in this panel accepts input.
    this.derrameTxt.setEnabled(!isReadOnly);
    this.tiempoPrevistoTxt.setEnabled(!isReadOnly);
    this.incendioCbo.setEnabled(!isReadOnly);
    this.derrameCbo.setEnabled(!isReadOnly);
  }

  /**
   * Retrieves the new information inserted in the dialog.
   * 
   * @return EditableFeature The Feature that contains all the new information provided in the dialog
   */
  public EditableFeature getAccident(EditableFeature editableAccident) {

    // Checkboxes
    editableAccident.setBoolean("danyos_inmuebles", this.aInmublesChk.isSelected());
    // Every boolean is written unconditionally: an unchecked box overwrites a stored true with
    // false. No attribute is left as it was.
    editableAccident.setBoolean("contaminacion_aire", this.contaminacionAireChk.isSelected());
    editableAccident.setBoolean("contaminacion_agua", this.contaminacionAguaChk.isSelected());
    editableAccident.setBoolean("contaminacion_tierra", this.contaminacionTierraChk.isSelected());
    editableAccident.setBoolean("derrame", this.derrameChk.isSelected());
    editableAccident.setBoolean("danyos_via", this.enViaChk.isSelected());
    editableAccident.setBoolean("danyos_otros_vehiculos", this.enOtrosVehiculosChk.isSelected());
    editableAccident.setBoolean("danyos_recipiente", this.enRecipienteChk.isSelected());
    editableAccident.setBoolean("explosion", this.explosionChk.isSelected());
    editableAccident.setBoolean("incendio", this.incendioChk.isSelected());
    editableAccident.setBoolean("otros_danyos", this.otrosChk.isSelected());
    editableAccident.setBoolean("sin_danyos", this.sinDanyosChk.isSelected());
    editableAccident.setBoolean("danyos_sin_especificar", this.sinEspecificarChk.isSelected());
    editableAccident.setBoolean("aislamiento_zona", this.aislamientoZonaChk.isSelected());
    editableAccident.setBoolean("cortes_en_dos_sentidos", this.cortesAmbosSentidosChk.isSelected());
    editableAccident.setBoolean("cortes_en_un_sentido", this.cortesUnSentidoChk.isSelected());
    editableAccident.setBoolean("desvios", this.desviosChk.isSelected());
    editableAccident.setBoolean("intervencion_otras_fuerzas", this.intervencionOtrasFuerzasChk.isSelected());
    editableAccident.setBoolean("ninguna_medida", this.ningunaChk.isSelected());
    editableAccident.setBoolean("otras_medidas", this.otrasMedidasChk.isSelected());
    editableAccident.setBoolean("regulacion_trafico", this.regulacionTraficoChk.isSelected());
    editableAccident.setBoolean("medidas_sin_especificar", this.sinEspecificarChk1.isSelected());
    editableAccident.setBoolean("trasvase_carga", this.trasvaseCargaChk.isSelected());
    editableAccident.setBoolean("vehiculo_inmovilizado", this.vehiculoInmovilizadoChk.isSelected());
    editableAccident.setBoolean("vehiculo_reparado_insitu", this.vehiculoReparadoChk.isSelected());
    editableAccident.setBoolean("vehiculo_retirado_via", this.vehiculoRetiradoViaChk.isSelected());
    editableAccident.setBoolean("agrupacion_trafico", this.agrupacionTraficoChk.isSelected());
    editableAccident.setBoolean("bomberos", this.bomberosChk.isSelected());
    editableAccident.setBoolean("consejero_seguridad", this.consejeroSeguridadChk.isSelected());
    editableAccident.setBoolean("otros_servicios", this.otrosServiciosChk.isSelected());
    editableAccident.setBoolean("otros_tecnicos_empresa", this.otrosTecnicosChk.isSelected());
    editableAccident.setBoolean("proteccion_civil", this.proteccionCivilChk.isSelected());

    // Numeric values
    editableAccident.setInt("derrame_cantidad", (Integer) this.derrameTxt.getValue());
    // The cast requires each field's value to be an Integer. A null value fails when it is unboxed
    // for setInt with a NullPointerException, and another Number type fails with a
    // ClassCastException. insertData and resetAccidentValues both store Integers.
    editableAccident.setInt("tiempo_previsto", (Integer) this.tiempoPrevistoTxt.getValue());

    // Combos
    DefaultAccidentRateSwingManager.ComboBoxEntity incendioEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.incendioCbo
        .getModel()).getSelectedItem();
    // Casting the model to CustomComboBoxModel requires the combo to keep the model built in
    // initializeComponents, and getId requires a non-null selection. A blank id leaves the
    // attribute untouched, so choosing an entry with an empty id does not clear a previously
    // stored location.
    if (StringUtils.isNotBlank(incendioEntity.getId())) {
      // Only the id is written back; the description shown in the combo is never stored in the
      // accident.
      editableAccident.setString("incendio_localizacion", incendioEntity.getId());
    }
    DefaultAccidentRateSwingManager.ComboBoxEntity derrameEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.derrameCbo
        .getModel()).getSelectedItem();
    // Same rule for the spill unit: a blank id keeps the attribute's current value rather than
    // erasing it.
    if (StringUtils.isNotBlank(derrameEntity.getId())) {
      editableAccident.setString("derrame_unidad", derrameEntity.getId());
    }

    // The returned object is the same instance that was passed in, modified in place, so callers
    // may ignore the return value.
    return editableAccident;
  }

  /**
   * Sets the new values to retrieve and insert the information
   * 
   * @param newAccident
   *          The Feature whose information is loaded into the controls
   * @param newIsReadOnly
   *          The flag indicating if the panel is readonly or editable
   */
  public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
    // The field and flag are replaced even when newAccident is null. In that case the controls
    // keep their previous values and enabled state.
    this.accident = newAccident;
    this.isReadOnly = newIsReadOnly;

    // Reloading goes through insertData, so both the values and the read-only state are refreshed
    // in one step.
    if (this.accident != null) {
      // load the data in the corresponding controls
      insertData();
    }
  }

  /**
   * Initializes the values to the standard values
   */
  public void resetAccidentValues() {
    // Combos
    swingManager.setSelectedComboBox(this.incendioCbo, "incendio_localizacion_desc", null);
    // Both combos are reset through the same selection helper insertData uses, but with no id.
    swingManager.setSelectedComboBox(this.derrameCbo, "derrame_unidad_desc", null);

    // Checkboxes
    this.aInmublesChk.setSelected(false);
    // Reset clears values only. The accident field, the isReadOnly flag and each control's enabled
    // state stay as they were, so a later getAccident writes these cleared values into whatever
    // feature it receives.
    this.contaminacionAireChk.setSelected(false);
    this.contaminacionAguaChk.setSelected(false);
    this.contaminacionTierraChk.setSelected(false);
    this.derrameChk.setSelected(false);
    this.enViaChk.setSelected(false);
    this.enOtrosVehiculosChk.setSelected(false);
    this.enRecipienteChk.setSelected(false);
    this.explosionChk.setSelected(false);
    this.incendioChk.setSelected(false);
    this.otrosChk.setSelected(false);
    this.sinDanyosChk.setSelected(false);
    this.sinEspecificarChk.setSelected(false);
    this.aislamientoZonaChk.setSelected(false);
    this.cortesAmbosSentidosChk.setSelected(false);
    this.cortesUnSentidoChk.setSelected(false);
    this.desviosChk.setSelected(false);
    this.intervencionOtrasFuerzasChk.setSelected(false);
    this.ningunaChk.setSelected(false);
    this.otrasMedidasChk.setSelected(false);
    this.regulacionTraficoChk.setSelected(false);
    this.sinEspecificarChk1.setSelected(false);
    this.trasvaseCargaChk.setSelected(false);
    this.vehiculoInmovilizadoChk.setSelected(false);
    this.vehiculoReparadoChk.setSelected(false);
    this.vehiculoRetiradoViaChk.setSelected(false);
    this.agrupacionTraficoChk.setSelected(false);
    this.bomberosChk.setSelected(false);
    this.consejeroSeguridadChk.setSelected(false);
    this.otrosServiciosChk.setSelected(false);
    this.otrosTecnicosChk.setSelected(false);
    this.proteccionCivilChk.setSelected(false);

    // Numeric values
    this.derrameTxt.setValue(0);
    // Zero is autoboxed to Integer, keeping the Integer cast in getAccident valid after a reset.
    this.tiempoPrevistoTxt.setValue(0);
  }
}
