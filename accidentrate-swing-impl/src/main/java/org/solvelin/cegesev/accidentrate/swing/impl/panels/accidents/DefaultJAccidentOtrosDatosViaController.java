/*
 * Binds the road-condition part of an accident form to an accident Feature: eight combo boxes,
 * each fed from its own lookup table in the "accidentes" group, six check-style widgets and a
 * numeric distance field. The constructor builds the lookup models first and only then, when an
 * accident is given, copies its values into the widgets through insertData, which also enables or
 * disables every widget from the read-only flag. getAccident reads the widgets back into a
 * caller-supplied EditableFeature. setAccidentValues swaps in another accident and repaints, and
 * resetAccidentValues clears the widgets without touching the stored accident or the enabled
 * state.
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
 * Implementation of the controller for the accidents sub-panel with the
 * other road data of an Accident.
 * 
 *
 */

public class DefaultJAccidentOtrosDatosViaController extends
		DefaultJAccidentOtrosDatosViaView {

	private static final long serialVersionUID = -5562193418036504146L;
	/**
	 * Shared manager used both to open the lookup stores and to build and select the combo box
	 * models; every method below goes through it.
	 */
	private AccidentRateSwingManager swingManager;
	/**
	 * Accident currently shown; may be null, in which case insertData is never run and the widgets
	 * keep whatever they showed before.
	 */
	private Feature accident;
	private DataManager dataManager;
	/**
	 * Read only inside insertData, so changing it has no visible effect until insertData runs
	 * again.
	 */
	private boolean isReadOnly;
	/**
	 * Lookup stores, one per combo box, opened once in initializeComponents and kept in fields for
	 * the panel's lifetime.
	 */
	private FeatureStore superficie;
	private FeatureStore luminosidad;
	private FeatureStore factoresAtmosfericos;
	private FeatureStore visibilidadRestringidaPor;
	private FeatureStore senyalizacionPeligro;
	private FeatureStore otrasCricunstancias;
	private FeatureStore arboles;
	private FeatureStore senyalizacionVertical;


	public DefaultJAccidentOtrosDatosViaController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// Order matters: the combo models must exist before insertData selects entries in them by
		// id. With a null accident no values are copied and the read-only flag is not applied
		// until setAccidentValues receives a non-null accident.
		initializeComponents();

		if (this.accident != null) {
			insertData();
		}
	}

	/**
	 * Initialize the components of the JPanel.
	 */
	private void initializeComponents() {

		// Each pair opens a lookup table from the "accidentes" group and builds the combo model
		// from it with a *_desc column name; insertData and resetAccidentValues pass the same
		// *_desc names, so they must stay in step.
		superficie = swingManager.getManager().getFeatureStore("accidentes",
				"valores_superficie");
		swingManager.createComboBoxModel(superficieCbo, superficie,
				"superficie_desc", "");

		luminosidad = swingManager.getManager().getFeatureStore("accidentes",
				"valores_luminosidad");
		swingManager.createComboBoxModel(luminosidadCbo, luminosidad,
				"luminosidad_desc", "");

		factoresAtmosfericos = swingManager.getManager().getFeatureStore("accidentes",
				"valores_factores_atmosfericos");
		swingManager.createComboBoxModel(factoresAtmosfericosCbo, factoresAtmosfericos,
				"factores_atmosfericos_desc", "");

		visibilidadRestringidaPor = swingManager.getManager().getFeatureStore("accidentes",
				"valores_visibilidad_restringida_por");
		swingManager.createComboBoxModel(visibilidadRestringidaPorCbo, visibilidadRestringidaPor,
				"visibilidad_restringida_por_desc", "");

		senyalizacionPeligro = swingManager.getManager().getFeatureStore("accidentes",
				"valores_senyalizacion_peligro");
		swingManager.createComboBoxModel(senyalizacionPeligroCbo, senyalizacionPeligro,
				"senyalizacion_peligro_desc", "");

		otrasCricunstancias = swingManager.getManager().getFeatureStore("accidentes",
				"valores_otras_circunstancias");
		swingManager.createComboBoxModel(otrasCricunstanciasCbo, otrasCricunstancias,
				"otras_circunstancias_desc", "");

		arboles = swingManager.getManager().getFeatureStore("accidentes",
				"valores_arboles");
		swingManager.createComboBoxModel(arbolesCbo, arboles,
				"arboles_desc", "");

		// The store field is named senyalizacionVertical but feeds
		// visibilidadSenyalizacionVerticalCbo from the visibility table, so field, widget and
		// table names differ here.
		senyalizacionVertical = swingManager.getManager().getFeatureStore("accidentes",
				"valores_visibilidad_senyalizacion_vertical");
		swingManager.createComboBoxModel(visibilidadSenyalizacionVerticalCbo, senyalizacionVertical,
				"visibilidad_senyalizacion_vertical_desc", "");
	}

	/**
	 * Insert the default values in the fields with the data from the accident.
	 * The data will also be enabled or disabled based on the editable mode.
	 */
	public void insertData() {

		// Precondition: accident is non-null; both callers check this. Each lookup attribute is
		// read as a String id and passed to the manager with the same *_desc column used when that
		// combo's model was built.
		String superficieId = accident.getString("superficie");
		swingManager.setSelectedComboBox(superficieCbo,
				"superficie_desc", superficieId);

		String luminosidadsId = this.accident.getString("luminosidad");
		swingManager.setSelectedComboBox(luminosidadCbo,
				"luminosidad_desc", luminosidadsId);

		String factoresAtmosfericosId = this.accident.getString("factores_atmosfericos");
		swingManager.setSelectedComboBox(factoresAtmosfericosCbo,
				"factores_atmosfericos_desc", factoresAtmosfericosId);

		String visibilidadRestringidaPorId = this.accident.getString("visibilidad_restringida_por");
		swingManager.setSelectedComboBox(visibilidadRestringidaPorCbo,
				"visibilidad_restringida_por_desc", visibilidadRestringidaPorId);

		String senyalizacionPeligroId = this.accident.getString("senyalizacion_peligro");
		swingManager.setSelectedComboBox(senyalizacionPeligroCbo,
				"senyalizacion_peligro_desc", senyalizacionPeligroId);

		String otrasCricunstanciasId = this.accident.getString("otras_circunstancias");
		swingManager.setSelectedComboBox(otrasCricunstanciasCbo,
				"otras_circunstancias_desc", otrasCricunstanciasId);

		String arbolesId = this.accident.getString("arboles");
		swingManager.setSelectedComboBox(arbolesCbo,
				"arboles_desc", arbolesId);

		String senyalizacionVerticalId = this.accident.getString("visibilidad_senyalizacion_vertical");
		swingManager.setSelectedComboBox(visibilidadSenyalizacionVerticalCbo,
				"visibilidad_senyalizacion_vertical_desc", senyalizacionVerticalId);

		// The six boolean attributes map onto the widgets used through setSelected; two names
		// differ from their attributes, barraSeguridadCbo to "barrera_seguridad" and
		// medianaEntreCalzadasCbo to "mediana_calzada".
		this.barraSeguridadCbo.setSelected(this.accident.getBoolean("barrera_seguridad"));
		this.captafarosCbo.setSelected(this.accident.getBoolean("captafaros"));
		this.panelesDireccionalesCbo.setSelected(this.accident.getBoolean("paneles_direccionales"));
		this.medianaEntreCalzadasCbo.setSelected(this.accident.getBoolean("mediana_calzada"));
		this.hitosAristaCbo.setSelected(this.accident.getBoolean("hitos_arista"));
		this.acerasChk.setSelected(this.accident.getBoolean("aceras"));

		// The int read here becomes the field's value, which getAccident later casts back to
		// Integer.
		this.distanciaTxt.setValue(this.accident.getInt("arboles_distancia"));


		// Enabling runs after the values are set, so every reload through setAccidentValues
		// reapplies the current read-only flag to all fifteen widgets.
		this.barraSeguridadCbo.setEnabled(!isReadOnly);
		this.captafarosCbo.setEnabled(!isReadOnly);
		this.panelesDireccionalesCbo.setEnabled(!isReadOnly);
		this.medianaEntreCalzadasCbo.setEnabled(!isReadOnly);
		this.hitosAristaCbo.setEnabled(!isReadOnly);
		this.acerasChk.setEnabled(!isReadOnly);
		this.distanciaTxt.setEnabled(!isReadOnly);

		superficieCbo.setEnabled(!isReadOnly);
		luminosidadCbo.setEnabled(!isReadOnly);
		factoresAtmosfericosCbo.setEnabled(!isReadOnly);
		visibilidadRestringidaPorCbo.setEnabled(!isReadOnly);
		senyalizacionPeligroCbo.setEnabled(!isReadOnly);
		otrasCricunstanciasCbo.setEnabled(!isReadOnly);
		arbolesCbo.setEnabled(!isReadOnly);
		visibilidadSenyalizacionVerticalCbo.setEnabled(!isReadOnly);
	}

	/**
	 * Fill the given accident feature with the field's values.
	 * 
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		// The check boxes and the distance are written unconditionally, so these attributes always
		// overwrite what the feature held.
		editableAccident.setBoolean("barrera_seguridad", this.barraSeguridadCbo.isSelected());
		editableAccident.setBoolean("captafaros", this.captafarosCbo.isSelected());
		editableAccident.setBoolean("paneles_direccionales", this.panelesDireccionalesCbo.isSelected());
		editableAccident.setBoolean("mediana_calzada", this.medianaEntreCalzadasCbo.isSelected());
		editableAccident.setBoolean("hitos_arista", this.hitosAristaCbo.isSelected());
		editableAccident.setBoolean("aceras", this.acerasChk.isSelected());

		// The field's value must be an Integer for this cast to succeed, such as the int from
		// insertData or the 0 set by resetAccidentValues.
		editableAccident.setInt("arboles_distancia", (Integer) this.distanciaTxt.getValue());

		// The casts require the model built by createComboBoxModel to be a CustomComboBoxModel
		// holding ComboBoxEntity items. An id is copied only when it is not blank, so the empty
		// entry leaves the feature's previous value in place rather than clearing it. These ids
		// are stored as Strings, unlike the summary panel, which parses them to int.
		DefaultAccidentRateSwingManager.ComboBoxEntity superficieEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) superficieCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(superficieEntity.getId())) {
			editableAccident.setString("superficie",
					superficieEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity luminosidadEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) luminosidadCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(luminosidadEntity.getId())) {
			editableAccident.setString("luminosidad",
					luminosidadEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity factoresAtmosfericosEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) factoresAtmosfericosCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(factoresAtmosfericosEntity.getId())) {
			editableAccident.setString("factores_atmosfericos",
					factoresAtmosfericosEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity visibilidadRestringidaPorEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) visibilidadRestringidaPorCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(visibilidadRestringidaPorEntity.getId())) {
			editableAccident.setString("visibilidad_restringida_por",
					visibilidadRestringidaPorEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity senyalizacionPeligroEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) senyalizacionPeligroCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(senyalizacionPeligroEntity.getId())) {
			editableAccident.setString("senyalizacion_peligro",
					senyalizacionPeligroEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity otrasCricunstanciasEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) otrasCricunstanciasCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(otrasCricunstanciasEntity.getId())) {
			editableAccident.setString("otras_circunstancias",
					otrasCricunstanciasEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity arbolesEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) arbolesCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(arbolesEntity.getId())) {
			editableAccident.setString("arboles",
					arbolesEntity.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity senyalizacionVerticalEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) visibilidadSenyalizacionVerticalCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(senyalizacionVerticalEntity.getId())) {
			editableAccident.setString("visibilidad_senyalizacion_vertical",
					senyalizacionVerticalEntity.getId());
		}

		// Returns the same object it was given, filled in place.
		return editableAccident;
	}

	/**
	 * Replaces the shown accident and the read-only flag. A null accident updates both fields but
	 * leaves the widgets unchanged, with no clearing and no re-enabling; resetAccidentValues is
	 * the separate call that clears values.
	 */
	public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
		this.accident = newAccident;
		this.isReadOnly = newIsReadOnly;

		if (this.accident != null) {
			insertData();
		}
	}

	/**
	 * Reset all the values of the fields by removing the user input.
	 * 
	 */
	public void resetAccidentValues() {

		// Combo boxes are empty by default.
		swingManager.setSelectedComboBox(superficieCbo,
				"superficie_desc", null);
		// Each combo is cleared by passing a null id to the same selection call insertData uses.
		swingManager.setSelectedComboBox(luminosidadCbo, "luminosidad_desc",
				null);
		swingManager.setSelectedComboBox(factoresAtmosfericosCbo,
				"factores_atmosfericos_desc", null);
		swingManager.setSelectedComboBox(visibilidadRestringidaPorCbo,
				"visibilidad_restringida_por_desc", null);
		swingManager.setSelectedComboBox(senyalizacionPeligroCbo,
				"senyalizacion_peligro_desc", null);
		swingManager.setSelectedComboBox(otrasCricunstanciasCbo,
				"otras_circunstancias_desc", null);
		swingManager.setSelectedComboBox(arbolesCbo,
				"arboles_desc", null);
		swingManager.setSelectedComboBox(visibilidadSenyalizacionVerticalCbo,
				"visibilidad_senyalizacion_vertical_desc", null);

		// Reset touches only widget values: the stored accident, the read-only flag and the
		// enabled state stay as they are. distanciaTxt goes to 0 rather than null so the Integer
		// cast in getAccident still holds.
		this.barraSeguridadCbo.setSelected(false);
		this.captafarosCbo.setSelected(false);
		this.panelesDireccionalesCbo.setSelected(false);
		this.medianaEntreCalzadasCbo.setSelected(false);
		this.hitosAristaCbo.setSelected(false);
		this.acerasChk.setSelected(false);

		this.distanciaTxt.setValue(0);
	}

}
