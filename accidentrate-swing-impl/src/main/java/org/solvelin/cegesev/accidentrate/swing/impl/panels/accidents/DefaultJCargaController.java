/*
 * Binds the load widgets of an accident form to a Feature: two combo boxes for tipo_carga and
 * modo_transporte fed from lookup tables, a quantity field and a material code text field. The
 * constructor builds the combo models, then copies values in through insertData when a feature is
 * given. getCarga writes the widgets back into a caller-supplied EditableFeature. With no setter
 * or reset here, the shown feature is fixed for the controller's lifetime.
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
 * load data.
 * 
 *
 */

public class DefaultJCargaController extends DefaultJCargaView {

	private static final long serialVersionUID = -5562193418036504146L;
	private AccidentRateSwingManager swingManager;
	private Feature carga;
	private DataManager dataManager;
	private boolean isReadOnly;
	private FeatureStore tipoCarga;
	private FeatureStore modoTransporte;


	public DefaultJCargaController(AccidentRateSwingManager swingManager,
			Feature carga, boolean isReadOnly) {
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.carga = carga;
		this.isReadOnly = isReadOnly;

		initializeComponents();

		// A null carga skips insertData, leaving the widgets at their defaults and the read-only
		// flag unapplied.
		if (this.carga != null) {
			insertData();
		}
	}

	/**
	 * Initialize the components of the JPanel.
	 */
	private void initializeComponents() {
		tipoCarga = swingManager.getManager().getFeatureStore("accidentes",
				"valores_tipo_carga");
		swingManager.createComboBoxModel(cboTipoCarga, tipoCarga,
				"tipo_carga_desc", "");

		modoTransporte = swingManager.getManager().getFeatureStore("accidentes",
				"valores_modo_transporte");
		swingManager.createComboBoxModel(cboModoTransporte, modoTransporte,
				"modo_transporte_desc", "");

	}

	/**
	 * Insert the default values in the fields with the data from the load.
	 * The data will also be enabled or disabled based on the editable mode.
	 */
	public void insertData() {
		// Precondition: carga is non-null.
		String tipoCargaId = this.carga.getString("tipo_carga");
		swingManager.setSelectedComboBox(cboTipoCarga, "tipo_carga_desc",
				tipoCargaId);

		String modoTransporteId = this.carga.getString("modo_transporte");
		swingManager.setSelectedComboBox(cboModoTransporte, "modo_transporte_desc",
				modoTransporteId);

		// Read as int; getCarga casts this field's value back to Integer, so its value type must
		// stay Integer.
		txtCantMatTransp.setValue(this.carga.getInt("cant_mat_transp"));
		txtCodTipoMaterial.setText(this.carga.getString("cod_tipo_material"));


		cboTipoCarga.setEnabled(!isReadOnly);
		cboModoTransporte.setEnabled(!isReadOnly);
		txtCantMatTransp.setEnabled(!isReadOnly);
		// The text field uses setEditable, so its text stays selectable in read-only mode, while
		// the other widgets are disabled.
		txtCodTipoMaterial.setEditable(!isReadOnly);
	}

	/**
	 * Fill the given load feature with the field's values.
	 * 
	 */
	public EditableFeature getCarga(EditableFeature editableAccident) {

		// The parameter is named editableAccident but receives the load feature. Text and quantity
		// are written unconditionally.
		editableAccident.setString("cod_tipo_material",
				txtCodTipoMaterial.getText());

		editableAccident.setInt("cant_mat_transp",
				(Integer) txtCantMatTransp.getValue());

		DefaultAccidentRateSwingManager.ComboBoxEntity modoTransporteEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) cboModoTransporte
				.getModel()).getSelectedItem();
		// Ids are written only when non-blank and parsed as int, so the empty entry keeps the
		// previous value, and a non-numeric id throws NumberFormatException.
		if (StringUtils.isNotBlank(modoTransporteEntity.getId())) {
			editableAccident.setInt("modo_transporte",
					Integer.parseInt(modoTransporteEntity.getId()));
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity tipoCargaEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) cboTipoCarga
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(tipoCargaEntity.getId())) {
			editableAccident.setInt("tipo_carga",
					Integer.parseInt(tipoCargaEntity.getId()));
		}

		// Returns the same instance it was given, filled in place.
		return editableAccident;
	}


}
