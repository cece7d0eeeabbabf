/*
 * Binds the summary part of an accident form to an accident Feature: a cod_accidente text field
 * and three combo boxes for tipo, estado and titularidad, fed from lookup tables in the
 * "accidentes" group. The constructor builds the combo models before insertData copies values in
 * and applies the read-only flag. getAccident writes the widgets back, either into a given
 * EditableFeature or into one obtained from the stored accident.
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
 * summary of an Accident.
 * 
 *
 */

public class DefaultJAccidentResumenController extends
		DefaultJAccidentResumenView {

	private static final long serialVersionUID = -5562193418036504146L;
	private AccidentRateSwingManager swingManager;
	/**
	 * May be null; then the no-argument getAccident returns null instead of a feature.
	 */
	private Feature accident;
	private DataManager dataManager;
	private boolean isReadOnly;
	private FeatureStore tipos;
	private FeatureStore estados;
	private FeatureStore titularidades;


	public DefaultJAccidentResumenController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// Models must be built before insertData selects entries in them by id.
		initializeComponents();

		if (this.accident != null) {
			insertData();
		}
	}

	/**
	 * Initialize the components of the JPanel.
	 */
	private void initializeComponents() {

		tipos = swingManager.getManager().getFeatureStore("accidentes",
				"valores_accidente_tipo");
		swingManager.createComboBoxModel(cbotipo, tipos,
				"accidente_tipo_desc", "");

		estados = swingManager.getManager().getFeatureStore("accidentes",
				"valores_estado_accidente");
		swingManager.createComboBoxModel(cboestado, estados,
				"estado_desc", "");

		titularidades = swingManager.getManager().getFeatureStore("accidentes",
				"valores_titularidad");
		swingManager.createComboBoxModel(cbotitularidad, titularidades,
				"titularidad_desc", "");
	}

	/**
	 * Insert the default values in the fields with the data from the accident.
	 * The data will also be enabled or disabled based on the editable mode.
	 */
	public void insertData() {

		// Precondition: accident is non-null. The ids are read as Strings here, although
		// getAccident writes them back as ints.
		String tipoId = this.accident.getString("tipo");
		swingManager.setSelectedComboBox(cbotipo,
				"accidente_tipo_desc", tipoId);

		String estadoId = this.accident.getString("estado");
		swingManager.setSelectedComboBox(cboestado,
				"estado_desc", estadoId);

		String titularidadId = this.accident.getString("titularidad");
		swingManager.setSelectedComboBox(cbotitularidad,
				"titularidad_desc", titularidadId);

		this.txtcod_accidente.setText(this.accident.getString("cod_accidente"));

		// The code field uses setEditable rather than setEnabled, so in read-only mode its text
		// stays selectable but cannot be changed.
		this.txtcod_accidente.setEditable(!isReadOnly);

		cbotipo.setEnabled(!isReadOnly);
		cboestado.setEnabled(!isReadOnly);
		cbotitularidad.setEnabled(!isReadOnly);
	}

	/**
	 * Retrieve an accident object based on the field's values.
	 * 
	 */
	public EditableFeature getAccident() {
		// Returns null when no accident is loaded, for example after constructing with null;
		// otherwise fills the EditableFeature obtained from the stored accident through the
		// one-argument overload.
		if (this.accident == null)
			return null;
		else
			return getAccident(this.accident.getEditable());
	}

	/**
	 * Fill the given accident feature with the field's values.
	 * 
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		// Written unconditionally, so an empty text field stores an empty string.
		editableAccident.setString("cod_accidente", this.txtcod_accidente.getText());

		DefaultAccidentRateSwingManager.ComboBoxEntity tipoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) cbotipo
				.getModel()).getSelectedItem();
		// Only non-blank ids are written, and they are parsed as int: an id of "3" is stored as 3,
		// while a non-numeric id throws NumberFormatException. The blank entry leaves the previous
		// value in place.
		if (StringUtils.isNotBlank(tipoEntity.getId())) {
			editableAccident.setInt("tipo",
					Integer.parseInt(tipoEntity.getId()));
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity estadoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) cboestado
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(estadoEntity.getId())) {
			editableAccident.setInt("estado",
					Integer.parseInt(estadoEntity.getId()));
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity titularidadEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) cbotitularidad
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(titularidadEntity.getId())) {
			editableAccident.setInt("titularidad",
					Integer.parseInt(titularidadEntity.getId()));
		}

		return editableAccident;
	}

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
		swingManager.setSelectedComboBox(cbotipo,
				"accidente_tipo_desc", null);
		swingManager.setSelectedComboBox(cboestado, "estado_desc",
				null);
		swingManager.setSelectedComboBox(cbotitularidad,
				"titularidad_desc", null);

		// Clears only the widgets; the stored accident stays, so getAccident() still returns a
		// feature, now filled from the cleared fields.
		this.txtcod_accidente.setText("");
	}

}
