/*
 * Binds an accident record's road-location fields to the inherited form widgets: zone and
 * road-type combos backed by lookup stores, road code and name text fields, and two spinners that
 * split the kilometre point. The constructor builds the combo models first. When an accident is
 * given, insertData then copies its values into the widgets and locks them for read-only use.
 * getAccident writes the widgets back into an editable feature, setAccidentValues switches to
 * another accident and flag, and resetAccidentValues empties the widgets.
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
 * Asistente de mantenimiento de datos de localización en carretera del accidente
 *
 */
public class DefaultJCarreteraController extends DefaultJCarreteraPanel {

	private static final long serialVersionUID = -5562193418036504146L;

	private AccidentRateSwingManager swingManager;

	private Feature accident;

	private DataManager dataManager;

	private boolean isReadOnly;

	private FeatureStore fueraInterseccion;

	private FeatureStore zona;

	private FeatureStore tipoVia;

	/**
	 * Crea nueva instancia del <code>DefaultJCarreteraController</code>
	 */
	public DefaultJCarreteraController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {

		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();

		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// The combo models must exist before insertData selects entries in them, so
		// initializeComponents runs first. A null accident leaves the widgets in their initial
		// state.
		initializeComponents();

		if (this.accident != null) {
			insertData();
		}

	}

	private void initializeComponents() {

		// Each combo receives a model that the swing manager builds from a lookup store of the
		// accidentes source together with a description field. getAccident depends on that model
		// type when it casts.
		this.zona = swingManager.getManager().getFeatureStore("accidentes", "valores_zona");
		swingManager.createComboBoxModel(this.zonaCbo, zona, "zona_desc", "");

		this.tipoVia = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_via_carretera");
		swingManager.createComboBoxModel(this.tipoCbo, tipoVia, "tipo_via_carretera_desc", "");

	}

	public void insertData() {


		String zonaId = this.accident.getString("zona");
		swingManager.setSelectedComboBox(this.zonaCbo, "zona_desc", zonaId);

		String tipoViaId = this.accident.getString("dvc_tipo_via");
		swingManager.setSelectedComboBox(this.tipoCbo, "tipo_via_carretera_desc", tipoViaId);

		this.carreteraTxt.setText(this.accident.getString("dvc_cod_carretera"));
		this.denominacionTxt.setText(this.accident.getString("dvc_denominacion_carretera"));

		// El punto kilométrico se separa en kilómetros enteros y metros
		double pk = this.accident.getDouble("pk");
        // Example: pk 12.5 gives 12 km and 500 m. Anything below a whole metre is rounded to the nearest metre.
        long metres = Math.round(pk*1000.0);
        // floorMod and floorDiv keep the metres between 0 and 999 even when the point is negative.
        // For example, -0.25 gives -250 metres, which becomes -1 km and 750 m, and getAccident
        // turns that back into -0.25.
        double hm = Math.floorMod(metres, 1000L);
        pk = Math.floorDiv(metres, 1000L);

		this.jspinner1.setValue(pk);
		this.jspinner2.setValue(hm);

		// The read-only state is applied on every load, so a new flag takes effect only when it
		// comes with a non-null accident.
		this.zonaCbo.setEnabled(!isReadOnly);
		this.tipoCbo.setEnabled(!isReadOnly);
		this.carreteraTxt.setEditable(!isReadOnly);
		this.denominacionTxt.setEditable(!isReadOnly);
		this.jspinner1.setEnabled(!isReadOnly);
		this.jspinner2.setEnabled(!isReadOnly);

	}

	/**
	 * Introduce la información de la carretera en el accidente
	 * @param editableAccident
	 * @return el accidente con los datos de la carretera
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		DefaultAccidentRateSwingManager.ComboBoxEntity cbe1 = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.zonaCbo.getModel()).getSelectedItem();
		// A blank id leaves the accident's existing zone unchanged instead of clearing it.
		if (StringUtils.isNotBlank(cbe1.getId())) {
			editableAccident.setString("zona", cbe1.getId());
		}

		DefaultAccidentRateSwingManager.ComboBoxEntity cbe2 = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.tipoCbo.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(cbe2.getId())) {
			editableAccident.setString("dvc_tipo_via", cbe2.getId());
		}

		// Both text fields are always written, so an empty field stores an empty string.
		editableAccident.setString("dvc_cod_carretera", this.carreteraTxt.getText());
		editableAccident.setString("dvc_denominacion_carretera", this.denominacionTxt.getText());

		double pk = ((Number) this.jspinner1.getValue()).doubleValue();
		double hm = ((Number) this.jspinner2.getValue()).doubleValue();
		// Recombines the two spinner values. For example, 12 km and 500 m give (12000 + 500) /
		// 1000 = 12.5, which is the inverse of the split in insertData.
		pk = (pk * 1000 + hm) / 1000;
		editableAccident.setDouble("pk", pk);

		return editableAccident;
	}

	public void setAccidentValues(Feature accident, boolean isReadOnly) {

		// Unlike the constructor, this does not rebuild the combo models. With a null accident,
		// the previous values and enabled state stay on screen.
		this.accident = accident;
		this.isReadOnly = isReadOnly;

		if (this.accident != null) {
			insertData();
		}

	}

	public void resetAccidentValues() {

		// Clears every widget but leaves the enabled state as it was.
		swingManager.setSelectedComboBox(this.zonaCbo, "zona_desc", null);
		swingManager.setSelectedComboBox(this.tipoCbo, "tipo_via_carretera_desc", null);
		this.carreteraTxt.setText("");
		this.denominacionTxt.setText("");
		this.jspinner1.setValue(null);
		this.jspinner2.setValue(null);

	}
}
