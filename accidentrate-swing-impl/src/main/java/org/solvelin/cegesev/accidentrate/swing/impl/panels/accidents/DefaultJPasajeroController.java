/*
 * Binds a passenger Feature to the fields of the inherited view and writes the edited values back
 * into a caller's EditableFeature. The constructor first loads lookup stores from "accidentes"
 * into the combo models. It then runs insertData only when a feature was given; insertData selects
 * the stored values and applies the read-only flag. A vehicle position is kept in four columns
 * (pos_autobus, pos_camion, pos_motocicleta, pos_turismo), and vehicle type ids 1 to 4 select
 * among them. fillComboPos loads the "valores_" store for the chosen column into cboPosVehiDentro.
 * It is called both by the type combo's listener and by insertData.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

public class DefaultJPasajeroController extends DefaultJPasajeroView {

	private static final long serialVersionUID = -5562193418036504146L;
	private AccidentRateSwingManager swingManager;
	
	/**
	 * May be null when no passenger is loaded; fillComboPos checks for this before reading it.
	 */
	private Feature pasajero;
	
	private DataManager dataManager;
	
	private I18nManager i18nManager = ToolsLocator.getI18nManager();
	
	/**
	 * Each lookup store backs one combo, and these references are kept for the panel's lifetime.
	 */
	private FeatureStore lesividad;
	private FeatureStore lesividadTipo;
	private FeatureStore lesividadLocalizacion;
	private FeatureStore tipoVehiculo;
	private FeatureStore posVehiculo;
	private FeatureStore sexo;
	private FeatureStore accSeguridad;
	
	/**
	 * Only insertData applies this flag, so with a null pasajero the fields keep their default
	 * enabled state.
	 */
	private boolean isReadOnly;

	public DefaultJPasajeroController(AccidentRateSwingManager swingManager, Feature pasajero, boolean isReadOnly) {
		this.swingManager = swingManager;

		this.dataManager = DALLocator.getDataManager();

		this.pasajero = pasajero;
		this.isReadOnly = isReadOnly;

		// The combo models must exist before insertData, which selects entries in them by id.
		initializeComponents();

		if (this.pasajero != null) {
			insertData();
		}
	}

	private void initializeComponents() {
		// Each combo is built from the description field of its store, with "" as the initial
		// selection.
		sexo = swingManager.getManager().getFeatureStore("accidentes", "valores_sexo");
		swingManager.createComboBoxModel(cboSexo, sexo, "sexo_desc", "");

		accSeguridad = swingManager.getManager().getFeatureStore("accidentes", "valores_acc_seguridad_conductor");
		swingManager.createComboBoxModel(cboAccSeguridad, accSeguridad, "acc_seguridad_conductor_desc", "");

		lesividad = swingManager.getManager().getFeatureStore("accidentes", "valores_lesividad");
		swingManager.createComboBoxModel(cboLesividad, lesividad, "lesividad_desc", "");

		lesividadTipo = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_lesiones");
		swingManager.createComboBoxModel(cboTipoLesiones, lesividadTipo, "tipo_lesiones_desc", "");

		lesividadLocalizacion = swingManager.getManager().getFeatureStore("accidentes", "valores_loc_lesiones");
		swingManager.createComboBoxModel(cboLocLesiones, lesividadLocalizacion, "loc_lesiones_desc", "");

		tipoVehiculo = swingManager.getManager().getFeatureStore("accidentes", "valores_posicion_tipo_vehiculo");
		swingManager.createComboBoxModel(cboPosVehiculo, tipoVehiculo, "posicion_tipo_vehiculo_desc", "");
		cboPosVehiculo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ComboBoxEntity cevalue = (ComboBoxEntity) cboPosVehiculo.getSelectedItem();
				// Choosing the blank entry (no id) returns early, so the inner position combo
				// keeps whatever it held before.
				if(cevalue == null || cevalue.getFeature().get("id") == null) {
					return;
				} 
				
				int id = cevalue.getFeature().getInt("id");
				String vehiculoTable = "";
				// Maps a type id to its position column; for example, id 3 gives "pos_motocicleta"
				// and loads the store valores_pos_motocicleta. Any other id leaves "", which
				// fillComboPos ignores.
				switch(id) {
					case 1:
						vehiculoTable = "pos_autobus";
						break;
					case 2:
						vehiculoTable = "pos_camion";
						break;
					case 3:
						vehiculoTable = "pos_motocicleta";
						break;
					case 4:
						vehiculoTable = "pos_turismo";
						break;
				}
				fillComboPos(vehiculoTable);
			}
        });
	}

	/**
	 * Carga la información del pasajero en los campos
	 */
	public void insertData() {
		// Valores
		String sexoId = pasajero.getString("sexo");
		// The stored id is passed as a string and matched against the combo entries by
		// setSelectedComboBox.
		swingManager.setSelectedComboBox(cboSexo, "sexo_desc", sexoId);

		cboEdad.setValue(pasajero.getInt("edad"));

		txtNacionalidad.setText(pasajero.getString("nacionalidad"));

		String accSeguridadId = pasajero.getString("acc_seguridad");
		swingManager.setSelectedComboBox(cboAccSeguridad, "acc_seguridad_conductor_desc", accSeguridadId);

		String lesividadId = pasajero.getString("lesividad");
		swingManager.setSelectedComboBox(cboLesividad, "lesividad_desc", lesividadId);

		String lesividadTipoId = pasajero.getString("tipo_lesiones");
		swingManager.setSelectedComboBox(cboTipoLesiones, "tipo_lesiones_desc", lesividadTipoId);

		String lesividadLocalizacionId = pasajero.getString("loc_lesiones");
		swingManager.setSelectedComboBox(cboLocLesiones, "loc_lesiones_desc", lesividadLocalizacionId);

		// Checkboxes
		cboReflec.setSelected(pasajero.getBoolean("reflectante"));
		// Airbag flags are stored as integers, and any positive value ticks the box; getPasajero
		// writes them back as 1 or 0.
		chkSeDescAirbag.setSelected(pasajero.getInt("airbag0") > 0);
		chkFrontalDesplAirbag.setSelected(pasajero.getInt("airbag1") > 0);
		chkFrontalSinDesplAirbag.setSelected(pasajero.getInt("airbag2") > 0);
		chkLateralDesplAirbag.setSelected(pasajero.getInt("airbag3") > 0);
		chkLateralSinDesplAirbag.setSelected(pasajero.getInt("airbag4") > 0);
		chkSinAirbag.setSelected(pasajero.getInt("airbag5") > 0);
		chkAutTransMP.setSelected(pasajero.getBoolean("autorizacion_transp_mp"));
		chkVigJurado.setSelected(pasajero.getBoolean("vigilante_jurado"));
		
		// The enabled state is set from isReadOnly only here, after all values are loaded.
		cboSexo.setEnabled(!isReadOnly);
		cboEdad.setEnabled(!isReadOnly);
		txtNacionalidad.setEditable(!isReadOnly);
		cboAccSeguridad.setEnabled(!isReadOnly);
		cboLesividad.setEnabled(!isReadOnly);
		cboTipoLesiones.setEnabled(!isReadOnly);
		cboLocLesiones.setEnabled(!isReadOnly);

		cboReflec.setEnabled(!isReadOnly);
		chkSeDescAirbag.setEnabled(!isReadOnly);
		chkFrontalDesplAirbag.setEnabled(!isReadOnly);
		chkFrontalSinDesplAirbag.setEnabled(!isReadOnly);
		chkLateralDesplAirbag.setEnabled(!isReadOnly);
		chkLateralSinDesplAirbag.setEnabled(!isReadOnly);
		chkSinAirbag.setEnabled(!isReadOnly);
		chkAutTransMP.setEnabled(!isReadOnly);
		chkVigJurado.setEnabled(!isReadOnly);

		// Posiciones
		
		cboPosVehiculo.setEnabled(!isReadOnly);
		cboPosVehiDentro.setEnabled(!isReadOnly);
		String tipoVehiculo = "";
		String vehiculoTable = "";
		// The checks run in order, so if several columns hold positive values the last one wins.
		// For example, pos_camion=2 with pos_turismo=5 gives type "4". The isNotBlank test comes
		// before getInt, so an empty column is skipped rather than read as an int.
		if(StringUtils.isNotBlank(pasajero.getString("pos_autobus")) && pasajero.getInt("pos_autobus") > 0) {
			tipoVehiculo = "1";
			vehiculoTable = "pos_autobus";
		}
		if(StringUtils.isNotBlank(pasajero.getString("pos_camion")) && pasajero.getInt("pos_camion") > 0) {
			tipoVehiculo = "2";
			vehiculoTable = "pos_camion";
		}
		if(StringUtils.isNotBlank(pasajero.getString("pos_motocicleta")) && pasajero.getInt("pos_motocicleta") > 0) {
			tipoVehiculo = "3";
			vehiculoTable = "pos_motocicleta";
		}
		if(StringUtils.isNotBlank(pasajero.getString("pos_turismo")) && pasajero.getInt("pos_turismo") > 0) {
			tipoVehiculo = "4";
			vehiculoTable = "pos_turismo";
		}
		
		// If no position column is set, the type is "" and vehicleTable stays "", so fillComboPos
		// below does nothing.
		swingManager.setSelectedComboBox(cboPosVehiculo, "posicion_tipo_vehiculo_desc", tipoVehiculo);
		
		// Filled explicitly here, which also preselects the stored position in the inner combo.
		fillComboPos(vehiculoTable);
	}

	public void fillComboPos(String vehiculoTable) {
		if(StringUtils.isNotBlank(vehiculoTable)) {
			// The store name is derived from the column; "pos_camion" reads "valores_pos_camion"
			// and shows its "pos_camion_desc" field.
			posVehiculo = swingManager.getManager().getFeatureStore("accidentes", "valores_" + vehiculoTable);
			
			// Preselects the passenger's value from that column; with no passenger, or a column
			// the passenger never used, nothing specific is selected.
			String posVehiculoId = pasajero == null ? "" : pasajero.getString(vehiculoTable);
			
			swingManager.createComboBoxModel(cboPosVehiDentro, posVehiculo, vehiculoTable + "_desc", posVehiculoId);
		}
	}
	
	
	
	/**
	 * Obtenemos los valores de los campos rellenos en el form del panel
	 */
	public EditableFeature getPasajero(EditableFeature editableAccident) {	
		// Valores Texto
		editableAccident.setString("nacionalidad", txtNacionalidad.getText());

		// Valores Spinner
		editableAccident.setInt("edad", (Integer) cboEdad.getValue());

		// Valores Combos
		CustomComboBoxModel model = (CustomComboBoxModel) cboSexo.getModel();
		// Each combo must have a selected entity. A blank id leaves the field untouched, so its
		// existing value in editableAccident is kept.
		ComboBoxEntity value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			// Sexo is written as a string, while the later combos parse their ids with
			// Integer.parseInt and so need numeric ids.
			editableAccident.setString("sexo",value.getId());
		} 
		
		
		model = (CustomComboBoxModel) cboAccSeguridad.getModel();
		value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			editableAccident.setInt("acc_seguridad", Integer.parseInt(value.getId()));
		} 
		
		
		model = (CustomComboBoxModel) cboLesividad.getModel();
		value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			editableAccident.setInt("lesividad", Integer.parseInt(value.getId()));
		} 
		
		model = (CustomComboBoxModel) cboTipoLesiones.getModel();
		value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			editableAccident.setInt("tipo_lesiones", Integer.parseInt(value.getId()));
		} 

		model = (CustomComboBoxModel) cboLocLesiones.getModel();
		value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			editableAccident.setInt("loc_lesiones", Integer.parseInt(value.getId()));
		} 

		// Checkboxes
		editableAccident.setBoolean("reflectante", cboReflec.isSelected());
		// Checkboxes become 1 or 0, which insertData reads back with its "> 0" test.
		editableAccident.setInt("airbag0", chkSeDescAirbag.isSelected() ? 1 : 0);
		editableAccident.setInt("airbag1", chkFrontalDesplAirbag.isSelected() ? 1 : 0);
		editableAccident.setInt("airbag2", chkFrontalSinDesplAirbag.isSelected() ? 1 : 0);
		editableAccident.setInt("airbag3", chkLateralDesplAirbag.isSelected() ? 1 : 0);
		editableAccident.setInt("airbag4", chkLateralSinDesplAirbag.isSelected() ? 1 : 0);
		editableAccident.setInt("airbag5", chkSinAirbag.isSelected() ? 1 : 0);
		editableAccident.setBoolean("autorizacion_transp_mp", chkAutTransMP.isSelected());
		editableAccident.setBoolean("vigilante_jurado", chkVigJurado.isSelected());

		// Posiciones
		model = (CustomComboBoxModel) cboPosVehiculo.getModel();
		value = (ComboBoxEntity) model.getSelectedItem();
		if (StringUtils.isNotBlank(value.getId())) {
			int index = Integer.parseInt(value.getId());
			String field = "";
			
			// Unlike the listener, any id other than 1 to 3 falls to pos_turismo here.
			switch(index) {
				case 1:
					field = "pos_autobus";
					break;
				case 2:
					field = "pos_camion";
					break;
				case 3:
					field = "pos_motocicleta";
					break;
				default:
					field = "pos_turismo";
					break;
			}
			
			model = (CustomComboBoxModel) cboPosVehiDentro.getModel();
			value = (ComboBoxEntity) model.getSelectedItem();
			// The columns change only when an inner position is selected. Then all four are
			// cleared and one is set, so a passenger never holds two positions. For example, type
			// 2 with inner id "3" writes pos_camion=3 and nulls the rest. A blank inner selection
			// keeps the old columns.
			if (StringUtils.isNotBlank(value.getId())) {
				//limpiamos primero por si habia otro
				editableAccident.set("pos_autobus", null);
				editableAccident.set("pos_camion", null);
				editableAccident.set("pos_motocicleta", null);
				editableAccident.set("pos_turismo", null);
				
				editableAccident.setInt(field, Integer.parseInt(value.getId()));
			}
		}
		
		// Returns the same object that was passed in, now modified.
		return editableAccident;
	}
}
