package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

/**
 * Accidents causas panel controller.<br>
 * This panel is extended from DefaultJAccidentCausasView.<br>
 */
public class DefaultJAccidentCausasController extends DefaultJAccidentCausasView {

  /**
   * Fixes the serialized form of this panel; changing it makes instances serialized before the
   * change unreadable.
   */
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
   * Creates a new DefaultJAccidentCausasController.
   * 
   * @param swingManager
   *          The AccidentRateSwingManager
   * @param accident
   *          The Feature that contains all the information about the accident
   * @param isReadOnly
   *          The flag indicating if the panel is readonly or editable
   */
  public DefaultJAccidentCausasController(AccidentRateSwingManager swingManager, Feature accident,
      boolean isReadOnly) {
    // The view constructor runs before any field of this class is assigned, so during it
    // swingManager, accident and isReadOnly are still null or false.
    super();

    this.swingManager = swingManager;
    this.dataManager = DALLocator.getDataManager();
    this.accident = accident;
    // Must be set before insertData runs below, because insertData reads it to enable or disable
    // every checkbox.
    this.isReadOnly = isReadOnly;

    // Initialize the custom components
    initializeComponents();

    // With a null accident the checkboxes keep the view's initial state, and the read-only flag is
    // not applied to them.
    if (this.accident != null) {
      // load the data in the corresponding controls
      insertData();
    }

  }

  /**
   * Initializes the custom components.<br>
   * 
   * This panel has no custom components to configure.
   */
  private void initializeComponents() {

  }

  /**
   * Inserts the data from the feature to the view controls
   */
  public void insertData() {

    // Checkboxes
    this.alcoholDrogasCbo.setSelected(this.accident.getBoolean("fc_alcohol_drogas"));
    // Each field name here must match the one written back for the same checkbox in getAccident; a
    // mismatch would save a value under a different field than the one it was loaded from.
    this.averiaMecanicaCbo.setSelected(this.accident.getBoolean("fc_averia_mecanica"));
    this.cansancioSuenyoCbo.setSelected(this.accident.getBoolean("fc_cansancio_suenyo"));
    this.distraccionCbo.setSelected(this.accident.getBoolean("fc_distraccion"));
    this.enfermedadCbo.setSelected(this.accident.getBoolean("fc_enfermedad"));
    this.estadoSenyalizacionCbo.setSelected(this.accident.getBoolean("fc_estado_condicion_senyalizacion"));
    this.estadoViaCbo.setSelected(this.accident.getBoolean("fc_estado_condicion_via"));
    this.inexperienciaConductorCbo.setSelected(this.accident.getBoolean("fc_inexp_conductor"));
    this.infraccionNormaCbo.setSelected(this.accident.getBoolean("fc_infrac_norma_circulacion"));
    this.irrupcionAnimalCbo.setSelected(this.accident.getBoolean("fc_irrupcion_animal"));
    this.malEstadoVehiculoCbo.setSelected(this.accident.getBoolean("fc_mal_estado_vehiculo"));
    this.meteorologiaAdversaCbo.setSelected(this.accident.getBoolean("fc_meteorologia_adversa"));
    this.otroFactorCbo.setSelected(this.accident.getBoolean("fc_otro_factor"));
    this.sinOpinionDefinidaCbo.setSelected(this.accident.getBoolean("fc_sin_opinion_definida"));
    this.tramoObrasCbo.setSelected(this.accident.getBoolean("fc_tramo_obras"));
    this.velocidadInadecuadaCbo.setSelected(this.accident.getBoolean("fc_velocidad_inadecuada"));

    // Read Only
    this.alcoholDrogasCbo.setEnabled(!isReadOnly);
    // The enabled state is recomputed on every call, so setAccidentValues can switch the panel
    // between editable and read-only. Disabled checkboxes still show the loaded selection.
    this.averiaMecanicaCbo.setEnabled(!isReadOnly);
    this.cansancioSuenyoCbo.setEnabled(!isReadOnly);
    this.distraccionCbo.setEnabled(!isReadOnly);
    this.enfermedadCbo.setEnabled(!isReadOnly);
    this.estadoSenyalizacionCbo.setEnabled(!isReadOnly);
    this.estadoViaCbo.setEnabled(!isReadOnly);
    this.inexperienciaConductorCbo.setEnabled(!isReadOnly);
    this.infraccionNormaCbo.setEnabled(!isReadOnly);
    this.irrupcionAnimalCbo.setEnabled(!isReadOnly);
    this.malEstadoVehiculoCbo.setEnabled(!isReadOnly);
    this.meteorologiaAdversaCbo.setEnabled(!isReadOnly);
    this.otroFactorCbo.setEnabled(!isReadOnly);
    this.sinOpinionDefinidaCbo.setEnabled(!isReadOnly);
    this.tramoObrasCbo.setEnabled(!isReadOnly);
    this.velocidadInadecuadaCbo.setEnabled(!isReadOnly);
  }

  /**
   * Retrieves the new information inserted in the dialog.
   * 
   * @return EditableFeature The Feature that contains all the new information provided in the dialog
   */
  public EditableFeature getAccident(EditableFeature editableAccident) {

    // Checkboxes
    editableAccident.setBoolean("fc_alcohol_drogas", this.alcoholDrogasCbo.isSelected());
    // Every flag is written on each call, so all sixteen fields of the feature are overwritten
    // with the current checkbox state, even when the panel is read-only. editableAccident must not
    // be null.
    editableAccident.setBoolean("fc_averia_mecanica", this.averiaMecanicaCbo.isSelected());
    editableAccident.setBoolean("fc_cansancio_suenyo", this.cansancioSuenyoCbo.isSelected());
    editableAccident.setBoolean("fc_distraccion", this.distraccionCbo.isSelected());
    editableAccident.setBoolean("fc_enfermedad", this.enfermedadCbo.isSelected());
    editableAccident.setBoolean("fc_estado_condicion_senyalizacion", this.estadoSenyalizacionCbo.isSelected());
    editableAccident.setBoolean("fc_estado_condicion_via", this.estadoViaCbo.isSelected());
    editableAccident.setBoolean("fc_inexp_conductor", this.inexperienciaConductorCbo.isSelected());
    editableAccident.setBoolean("fc_infrac_norma_circulacion", this.infraccionNormaCbo.isSelected());
    editableAccident.setBoolean("fc_irrupcion_animal", this.irrupcionAnimalCbo.isSelected());
    editableAccident.setBoolean("fc_mal_estado_vehiculo", this.malEstadoVehiculoCbo.isSelected());
    editableAccident.setBoolean("fc_meteorologia_adversa", this.meteorologiaAdversaCbo.isSelected());
    editableAccident.setBoolean("fc_otro_factor", this.otroFactorCbo.isSelected());
    editableAccident.setBoolean("fc_sin_opinion_definida", this.sinOpinionDefinidaCbo.isSelected());
    editableAccident.setBoolean("fc_tramo_obras", this.tramoObrasCbo.isSelected());
    editableAccident.setBoolean("fc_velocidad_inadecuada", this.velocidadInadecuadaCbo.isSelected());

    // The same object that was passed in is returned; no copy is made.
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
    // With a null feature the fields change, but the controls keep showing the previous accident's
    // values and enabled state.
    this.accident = newAccident;
    this.isReadOnly = newIsReadOnly;

    if (this.accident != null) {
      // load the data in the corresponding controls
      insertData();
    }
  }

  /**
   * Initializes the values to the standard values
   */
  public void resetAccidentValues() {
    // Checkboxes
    this.alcoholDrogasCbo.setSelected(false);
    // Only the selection is cleared; the enabled state and the stored accident stay as they were.
    this.averiaMecanicaCbo.setSelected(false);
    this.cansancioSuenyoCbo.setSelected(false);
    this.distraccionCbo.setSelected(false);
    this.enfermedadCbo.setSelected(false);
    this.estadoSenyalizacionCbo.setSelected(false);
    this.estadoViaCbo.setSelected(false);
    this.inexperienciaConductorCbo.setSelected(false);
    this.infraccionNormaCbo.setSelected(false);
    this.irrupcionAnimalCbo.setSelected(false);
    this.malEstadoVehiculoCbo.setSelected(false);
    this.meteorologiaAdversaCbo.setSelected(false);
    this.otroFactorCbo.setSelected(false);
    this.sinOpinionDefinidaCbo.setSelected(false);
    this.tramoObrasCbo.setSelected(false);
    this.velocidadInadecuadaCbo.setSelected(false);
  }

}
