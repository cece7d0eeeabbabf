/*
 * Binds an accident record's interseccion_con, tipo_interseccion and acondicionamiento fields to
 * three inherited combos, each backed by a lookup store. The constructor builds the combo models
 * first. When an accident is given, insertData then selects the stored ids in the combos and
 * disables them for read-only use. getAccident writes the chosen ids back into an editable
 * feature, setAccidentValues switches to another accident and read-only flag, and
 * resetAccidentValues clears all three selections.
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
 * Asistente de mantenimiento de datos de localización en intersección del accidente
 *
 */
public class DefaultJConInterseccionController extends DefaultJConInterseccionPanel {

	private static final long serialVersionUID = -5562193418036504146L;

	private AccidentRateSwingManager swingManager;

	private Feature accident;

	private DataManager dataManager;

	private boolean isReadOnly;

	private FeatureStore fueraInterseccion;

	private FeatureStore interseccionCon;
	private FeatureStore interseccionTipo;

	private FeatureStore acondicionamiento;


	/**
	 * Crea nueva instancia del <code>DefaultJConInterseccionController</code>
	 */
	public DefaultJConInterseccionController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {

		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();

		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// The combo models must exist before insertData selects stored ids in them. A null
		// accident leaves the combos in their initial state.
		initializeComponents();

		if (this.accident != null) {
			insertData();
		}

	}


	private void initializeComponents() {

		// Each combo receives a model that the swing manager builds from a lookup store of the
		// accidentes source and its description field. getAccident later casts the model back to
		// CustomComboBoxModel.
		this.interseccionCon = swingManager.getManager().getFeatureStore("accidentes", "valores_interseccion_con");
		swingManager.createComboBoxModel(this.interseccionConCbo, interseccionCon, "interseccion_con_desc", "");

		this.interseccionTipo = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_interseccion");
		swingManager.createComboBoxModel(this.interseccionTipoCbo, interseccionTipo, "tipo_interseccion_desc", "");

		this.acondicionamiento = swingManager.getManager().getFeatureStore("accidentes", "valores_acondicionamiento");
		swingManager.createComboBoxModel(this.acondicionamientoCbo, acondicionamiento, "acondicionamiento_desc", "");

	}

	public void insertData() {

		// Each stored id is handed to the swing manager together with the combo's description
		// field so that the matching entry is selected.
		String interseccionConId = this.accident.getString("interseccion_con");
		swingManager.setSelectedComboBox(this.interseccionConCbo, "interseccion_con_desc", interseccionConId);

		String interseccionTipoId = this.accident.getString("tipo_interseccion");
		swingManager.setSelectedComboBox(this.interseccionTipoCbo, "tipo_interseccion_desc", interseccionTipoId);

		String acondicionamientoId = this.accident.getString("acondicionamiento");
		swingManager.setSelectedComboBox(this.acondicionamientoCbo, "acondicionamiento_desc", acondicionamientoId);

		// The read-only state is applied on every load, so a new flag takes effect only when it
		// comes with a non-null accident.
		this.interseccionConCbo.setEnabled(!isReadOnly);
		this.interseccionTipoCbo.setEnabled(!isReadOnly);
		this.acondicionamientoCbo.setEnabled(!isReadOnly);

	}

	/**
	 * Introduce la información de la intersección en el accidente
	 * @param editableAccident
	 * @return el accidente con los datos de la intersección
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		DefaultAccidentRateSwingManager.ComboBoxEntity cbe1 = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.interseccionConCbo.getModel()).getSelectedItem();
		// A blank id leaves the feature's existing value in place, so choosing the empty entry
		// never clears a stored intersection field.
		if (StringUtils.isNotBlank(cbe1.getId())) {
			editableAccident.setString("interseccion_con", cbe1.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity cbe2 = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.interseccionTipoCbo.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(cbe2.getId())) {
			editableAccident.setString("tipo_interseccion", cbe2.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity cbe3 = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.acondicionamientoCbo.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(cbe3.getId())) {
			editableAccident.setString("acondicionamiento", cbe3.getId());
		}

		// The same editable feature is returned, which lets other panels write into it in turn.
		return editableAccident;
	}

	public void setAccidentValues(Feature accident, boolean isReadOnly) {

		// The combo models are not rebuilt here. With a null accident, the previous selections and
		// enabled state stay as they were.
		this.accident = accident;
		this.isReadOnly = isReadOnly;

		if (this.accident != null) {
			insertData();
		}

	}

	public void resetAccidentValues() {

		// Clears all three selections but leaves the enabled state unchanged.
		swingManager.setSelectedComboBox(this.interseccionConCbo, "interseccion_con_desc", null);
		swingManager.setSelectedComboBox(this.interseccionTipoCbo, "tipo_interseccion_desc", null);
		swingManager.setSelectedComboBox(this.acondicionamientoCbo, "acondicionamiento_desc", null);

	}
}
