/*
 * Drives the vehicle form of an accident. It fills the inherited view's fields, combo boxes and
 * two lists from a vehicle feature, and writes the edited values back into an editable feature on
 * request. The constructor builds the combo contents from lookup stores in the "accidentes"
 * source. Then, if a vehicle was given, insertData copies its values into the widgets, sets
 * editability and queries the passenger and cargo stores for rows with the same accident and
 * vehicle codes. Pressing a consult button stores the selected list item in the pasajero or carga
 * field and opens a modal dialog with a child panel; saving there updates the store and replaces
 * the list item. getAccident is the reverse of insertData for the vehicle's own attributes, and
 * skips month/year text it cannot split and combo entries with a blank id.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.locator.LocatorException;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;

/**
 * State is shared between the constructor, insertData, the button listeners and the dialog
 * listeners through the fields below, so the order in which they are set matters.
 */
public class DefaultJVehiculosController extends DefaultJVehiculosView {

	private static final long serialVersionUID = -5562193418036504146L;

	/**
	 * Supplies getManager for stores, lookups and updates, and builds and selects the combo box
	 * models; every load and save in this class goes through it.
	 */
	private AccidentRateSwingManager swingManager = null;
	/**
	 * Vehicle whose values are shown. When it is null the constructor skips insertData, so the
	 * fields keep the view's defaults, both lists stay empty and no editability is applied.
	 */
	private Feature vehiculo = null;
	private DataManager dataManager = null;
	/**
	 * Fixed at construction. It drives widget editability in insertData and the dialog button
	 * count for child panels, and it is passed on to those panels.
	 */
	private boolean isReadOnly = false;

	private FeatureStore incendioLocalizacion = null;
	private FeatureStore derrameUnidades = null;
	private FeatureStore color = null;
	private FeatureStore tipoVehiculo = null;
	private FeatureStore mma = null;
	private FeatureStore tipoPasajeros = null;
	private FeatureStore estadoVehiculo = null;
	private FeatureStore velocidad = null;
	private FeatureStore circunstanciasEspeciales = null;
	private FeatureStore incendio = null;
	private FeatureStore seguroObligatorio = null;
	private FeatureStore leidoTacografo = null;
	private FeatureStore horasContinuadas = null;
	private FeatureStore horasDiarias = null;
	private FeatureStore descanso = null;
	private FeatureStore mercanciasPeligrosas = null;

	/**
	 * Passenger store. It is assigned only in insertData and used by the save listener in
	 * showPasajeroPanel as the store to update.
	 */
	private FeatureStore pasajeros = null;
	/**
	 * Holds copies of passenger features in the order the store returns them; showPasajeroPanel
	 * replaces an element by index after a successful save.
	 */
	private DefaultListModel pasajerosModel = null;
	private DefaultJPasajeroController pasajeroPanel = null;
	private WindowManager_v2 winManager = null;
	private I18nManager i18nManager = null;
	/**
	 * Holds copies of cargo features; the cargo save listener replaces an element by its index.
	 */
	private DefaultListModel cargaModel = null;
	private DefaultJCargaController cargaPanel = null;

	/**
	 * Cargo store. It is assigned only in insertData and used by the save listener in
	 * showCargaPanel.
	 */
	private FeatureStore cargas = null;
	/**
	 * Passenger last picked with the consult button. It is the feature the child dialog shows and
	 * the source of the editable copy that is saved back.
	 */
	protected Feature pasajero = null;
	protected Feature carga = null;

	/**
	 * Constructor
	 */
	public DefaultJVehiculosController(AccidentRateSwingManager swingManager, Feature vehiculo, boolean isReadOnly) {
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.vehiculo = vehiculo;
		this.isReadOnly = isReadOnly;
		this.i18nManager = ToolsLocator.getI18nManager();
		this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
		this.pasajerosModel = new DefaultListModel<>();
		this.cargaModel = new DefaultListModel<>();

		initializeComponents();

		if (this.vehiculo != null) {
			insertData();
		}
	}

	/**
	 * Wires the two lists and their consult buttons, then loads each lookup store and builds its
	 * combo model on the description column; insertData later selects entries by id.
	 */
	private void initializeComponents() {

		// Listado de los pasajeros
		this.grdTablaPasajeros.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.grdTablaPasajeros.setCellRenderer(new PasajeroListCellRenderer());
		this.grdTablaPasajeros.setModel(this.pasajerosModel);

		this.btnConsultarPasajeros.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Single selection mode leaves at most one value; when nothing is selected the
				// iterator is empty and no dialog opens.
				List<Feature> selectionValues = grdTablaPasajeros.getSelectedValuesList();
				Iterator<Feature> it = selectionValues.iterator();
				if (it.hasNext()) {
					// Kept in the field because showPasajeroPanel and its save listener read it
					// from there, not from the list.
					pasajero = (Feature) it.next();
					showPasajeroPanel();
				}
			}
		});

		// Listado de las cargas
		this.grdTablaCarga.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.grdTablaCarga.setCellRenderer(new CargaListCellRenderer());
		this.grdTablaCarga.setModel(this.cargaModel);

		this.btnConsultarCarga.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				List<Feature> selectionValues = grdTablaCarga.getSelectedValuesList();
				Iterator<Feature> it = selectionValues.iterator();
				if (it.hasNext()) {
					// Kept in the field for showCargaPanel and its save listener.
					carga = (Feature) it.next();
					showCargaPanel();
				}
			}
		});

		// Each store's rows become combo entries showing the named description column; getAccident
		// reads the selected entry's id back.
		color = swingManager.getManager().getFeatureStore("accidentes", "valores_vehiculos_color");
		swingManager.createComboBoxModel(cboColor, color, "color_desc", "");

		tipoVehiculo = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_vehiculo");
		swingManager.createComboBoxModel(cboTipo, tipoVehiculo, "tipo_vehiculo_desc", "");

		mma = swingManager.getManager().getFeatureStore("accidentes", "valores_mma");
		swingManager.createComboBoxModel(cboMma, mma, "mma_desc", "");

		tipoPasajeros = swingManager.getManager().getFeatureStore("accidentes", "valores_tipo_pasajero");
		swingManager.createComboBoxModel(cboTipoPasajeros, tipoPasajeros, "tipo_pasajero_desc", "");

		estadoVehiculo = swingManager.getManager().getFeatureStore("accidentes", "valores_estado_vehiculo");
		swingManager.createComboBoxModel(cboEstadoVehiculo, estadoVehiculo, "estado_vehiculo_desc", "");

		velocidad = swingManager.getManager().getFeatureStore("accidentes", "valores_velocidad");
		swingManager.createComboBoxModel(cboVelocidad, velocidad, "velocidad_desc", "");

		circunstanciasEspeciales = swingManager.getManager().getFeatureStore("accidentes", "valores_circuns_especiales");
		swingManager.createComboBoxModel(cboCircunstancias, circunstanciasEspeciales, "circuns_especiales_desc", "");

	}

	/**
	 * Opens a modal dialog with a cargo panel for the feature in carga; the child panel gets the
	 * same read-only flag.
	 */
	protected void showCargaPanel() {
		try {
			this.cargaPanel = new DefaultJCargaController(this.swingManager, this.carga, this.isReadOnly);
			
			// 3: guardar y cerrar; 2: solo cerrar
			int buttons = 3;
			// In read-only mode two buttons are requested instead of three, so no save button is
			// offered.
			if(isReadOnly) {
				buttons = 2;
			}
			final Dialog dialog = this.winManager.createDialog(this.cargaPanel,
					this.i18nManager.getTranslation("Carga_ficha"), "", buttons);
			
			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Action 1 is the button labelled Guardar below; any other action, such as
					// closing, saves nothing.
					if(dialog.getAction() == 1) {
						// The row index is read when the dialog reports its action, and -1 (no
						// selection) skips the save.
						int index = grdTablaCarga.getSelectedIndex();
						
						if(index != -1) {
							// The panel writes its fields into an editable copy of the chosen
							// feature. The list item is replaced only when updateFeature reports
							// success, so a failed update leaves the list showing the old values.
							EditableFeature editCarga = carga.getEditable();
							editCarga = cargaPanel.getCarga(editCarga);
							if(swingManager.getManager().updateFeature(cargas, editCarga)) {
								cargaModel.set(index, editCarga);
							}
						}
					}
				}
			});
			// Labels are set by index: 1 saves, 2 only closes, matching the action code tested in
			// the listener.
			dialog.setButtonLabel(1, "Guardar");
			dialog.setButtonLabel(2, "Cerrar");
			dialog.show(WindowManager.MODE.DIALOG);
		} catch (LocatorException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Same flow as showCargaPanel, applied to the passenger in pasajero, the passenger list and
	 * the pasajeros store.
	 */
	protected void showPasajeroPanel() {
		try {
			this.pasajeroPanel = new DefaultJPasajeroController(this.swingManager, this.pasajero, this.isReadOnly);
			
			// 3: guardar y cerrar; 2: solo cerrar
			int buttons = 3;
			if(isReadOnly) {
				buttons = 2;
			}
			final Dialog dialog = this.winManager.createDialog(this.pasajeroPanel,
					this.i18nManager.getTranslation("Pasajero_ficha"), "", buttons);
			
			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if(dialog.getAction() == 1) {
						int index = grdTablaPasajeros.getSelectedIndex();
						
						if(index != -1) {
							EditableFeature editPasajero = pasajero.getEditable();
							editPasajero = pasajeroPanel.getPasajero(editPasajero);
							if(swingManager.getManager().updateFeature(pasajeros, editPasajero)) {
								pasajerosModel.set(index, editPasajero);
							}
						}
					}
				}
			});
			dialog.setButtonLabel(1, "Guardar");
			dialog.setButtonLabel(2, "Cerrar");
			dialog.show(WindowManager.MODE.DIALOG);
		} catch (LocatorException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the vehicle's attributes into the widgets, applies the read-only flag and fills both
	 * lists. A second call would append the rows again, because the list models are never cleared.
	 */
	public void insertData() {
		// Rellenamos los distintos campos con la información del vehiculo
		
		this.txtMatricula.setText(this.vehiculo.getString("matricula"));
		this.txtMatRemolque.setText(this.vehiculo.getString("matricula_remolque"));
		
		// Shown as "mes/anyo", for example 3 and 2015 become "3/2015". getAccident splits this
		// text on the slash to write both fields back.
		// An unknown month or year shows as empty, not as "null", which could not be saved back.
		this.txtMesAnyoMatriculacion.setText(StringUtils.defaultString(this.vehiculo.getString("mes_matriculacion")) + "/" + StringUtils.defaultString(this.vehiculo.getString("anyo_matriculacion")));
		this.txtMarca.setText(this.vehiculo.getString("marca"));
		this.txtModelo.setText(this.vehiculo.getString("modelo"));
		this.txtNumOcupantes.setValue(this.vehiculo.getInt("num_ocupantes"));
		this.txtNacionalidad.setText(this.vehiculo.getString("nacionalidad"));
		
		// Datos de Origen/Destino
		this.txtPaisOrigen.setText(this.vehiculo.getString("pais_origen"));
		this.txtProvinciaOrigen.setText(this.vehiculo.getString("provincia_origen"));
		this.txtMunicipioOrigen.setText(this.vehiculo.getString("municipio_origen"));
		this.txtPoblacionOrigen.setText(this.vehiculo.getString("poblacion_origen"));
		
		this.txtPaisDestino.setText(this.vehiculo.getString("pais_destino"));
		this.txtProvinciaDestino.setText(this.vehiculo.getString("provincia_destino"));
		this.txtMunicipioDestino.setText(this.vehiculo.getString("municipio_destino"));
		this.txtPoblacionDestino.setText(this.vehiculo.getString("poblacion_destino"));
		
		this.cboCirculandoArcen.setSelected(this.vehiculo.getBoolean("circulando_arcen_fpista"));
		this.cboCirculandoParalelo.setSelected(this.vehiculo.getBoolean("circulando_paralelo"));
		this.cboIncendiado.setSelected(this.vehiculo.getBoolean("vehiculo_incendiado"));
		this.cboTacografo.setSelected(this.vehiculo.getBoolean("leido_tacografo"));
		this.cboHorasContinuada.setSelected(this.vehiculo.getBoolean("superado_num_horas_continuada"));
		this.cboHorasDiarias.setSelected(this.vehiculo.getBoolean("superado_num_horas_diarias"));
		this.cboDescanso.setSelected(this.vehiculo.getBoolean("respeto_descanso_diario"));
		this.cboPeligrosas.setSelected(this.vehiculo.getBoolean("transp_mp"));
		this.cboSeguro.setSelected(this.vehiculo.getBoolean("seguro_obligatorio"));
		
		// Datos de los comboboxes
		// Data properties: COLOR
		String colorId = this.vehiculo.getString("color");
		this.swingManager.setSelectedComboBox(this.cboColor, "color_desc", colorId);

		// TIPO
		String tipoVehiculoId = this.vehiculo.getString("tipo_vehiculo");
		this.swingManager.setSelectedComboBox(this.cboTipo, "tipo_vehiculo_desc", tipoVehiculoId);

		// MMA
		String mmaId = this.vehiculo.getString("mma");
		this.swingManager.setSelectedComboBox(this.cboMma, "mma_desc", mmaId);

		// Tipo Pasajero
		String tipoPasajerosId = this.vehiculo.getString("tipo_pasajero");
		this.swingManager.setSelectedComboBox(this.cboTipoPasajeros, "tipo_pasajero_desc", tipoPasajerosId);
		
		// Estado Vehiculo
		String estadoVehiculoId = this.vehiculo.getString("estado_vehiculo");
		this.swingManager.setSelectedComboBox(this.cboEstadoVehiculo, "estado_vehiculo_desc", estadoVehiculoId);
		
		// Velocidad
		String velocidadId = this.vehiculo.getString("velocidad");
		this.swingManager.setSelectedComboBox(this.cboVelocidad, "velocidad_desc", velocidadId);
		
		// Circunstancias Especiales
		String circunstanciasEspecialesId = this.vehiculo.getString("circuns_especiales");
		this.swingManager.setSelectedComboBox(this.cboCircunstancias, "circuns_especiales_desc", circunstanciasEspecialesId);

		// Solo se pueden editar los campos si no es de solo lectura
		this.txtPaisOrigen.setEditable(!this.isReadOnly);
		this.txtProvinciaOrigen.setEditable(!this.isReadOnly);
		this.txtMunicipioOrigen.setEditable(!this.isReadOnly);
		this.txtPoblacionOrigen.setEditable(!this.isReadOnly);
		this.txtPaisDestino.setEditable(!this.isReadOnly);
		this.txtProvinciaDestino.setEditable(!this.isReadOnly);
		this.txtMunicipioDestino.setEditable(!this.isReadOnly);
		this.txtPoblacionDestino.setEditable(!this.isReadOnly);
		// ComboBox
		this.cboColor.setEnabled(!this.isReadOnly);
		this.cboTipo.setEnabled(!this.isReadOnly);
		this.cboMma.setEnabled(!this.isReadOnly);
		this.cboTipoPasajeros.setEnabled(!this.isReadOnly);
		this.cboEstadoVehiculo.setEnabled(!this.isReadOnly);
		this.cboVelocidad.setEnabled(!this.isReadOnly);
		this.cboCircunstancias.setEnabled(!this.isReadOnly);
		
		// Campos de texto y JSpinner
		this.txtMatricula.setEditable(!this.isReadOnly);
		this.txtMatRemolque.setEditable(!this.isReadOnly);
		this.txtMesAnyoMatriculacion.setEditable(!this.isReadOnly);
		this.txtMarca.setEditable(!this.isReadOnly);
		this.txtModelo.setEditable(!this.isReadOnly);
		this.txtNumOcupantes.setEnabled(!this.isReadOnly);
		this.txtNacionalidad.setEditable(!this.isReadOnly);

		// CheckBox
		this.cboCirculandoArcen.setEnabled(!this.isReadOnly);
		this.cboCirculandoParalelo.setEnabled(!this.isReadOnly);
		this.cboIncendiado.setEnabled(!this.isReadOnly);
		this.cboTacografo.setEnabled(!this.isReadOnly);
		this.cboHorasContinuada.setEnabled(!this.isReadOnly);
		this.cboHorasDiarias.setEnabled(!this.isReadOnly);
		this.cboDescanso.setEnabled(!this.isReadOnly);
		this.cboPeligrosas.setEnabled(!this.isReadOnly);
		this.cboSeguro.setEnabled(!this.isReadOnly);

		/**
		 * Recuperamos de la tabla pasajeros los pasajeros del accidente y del
		 * vehículo obtenido en el constructor, para completar el listado de pasajeros
		 */
		this.pasajeros = this.swingManager.getManager().getFeatureStore("accidentes", "pasajeros");
		FeatureQuery pasajerosQuery = this.pasajeros.createFeatureQuery();
		StringBuilder pasajerosExpression = new StringBuilder();
		pasajerosExpression.append("cod_accidente");
		pasajerosExpression.append("=");
		pasajerosExpression.append("\'" + StringUtils.replace(this.vehiculo.getString("cod_accidente"), "'", "''") + "\'");
		pasajerosExpression.append(" AND ");
		pasajerosExpression.append("cod_vehiculo");
		pasajerosExpression.append("=");
		pasajerosExpression.append("\'" + StringUtils.replace(this.vehiculo.getString("cod_vehiculo"), "'", "''") + "\'");

		FeatureSet pasajerosSet = null;
		DisposableIterator pasajerosIt = null;
		try {
			// Building the expression can throw InitializeException, and reading the set can throw
			// DataException. Both are only printed, leaving the list with whatever rows were added
			// before the failure.
			pasajerosQuery.addFilter(this.dataManager.createExpresion(pasajerosExpression.toString()));

			// Con los Feature recuperados, rellenamos el listado de pasajeros
			pasajerosSet = this.pasajeros.getFeatureSet(pasajerosQuery);
	
			pasajerosIt = pasajerosSet.fastIterator();
			while(pasajerosIt.hasNext()) {
				Feature pasajeroFeat = (Feature) pasajerosIt.next();
	
				// A copy is added rather than the iterated feature, so the list keeps its own
				// instances after the iterator and the set are disposed below.
				this.pasajerosModel.addElement(pasajeroFeat.getCopy());
			}
		} catch (InitializeException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		} finally {
			// The iterator is disposed before the set it came from; the null checks cover a
			// failure before either one was created.
			if (pasajerosIt != null) {
				pasajerosIt.dispose();
			}
			if (pasajerosSet != null) {
				pasajerosSet.dispose();
			}
		}

		/**
		 * Recuperamos de la tabla carga_vehiculos las cargas del accidente y del
		 * vehículo obtenido en el constructor, para completar el listado de cargas
		 */
		cargas = this.swingManager.getManager().getFeatureStore("accidentes", "carga_vehiculos");
		FeatureQuery cargasQuery = this.cargas.createFeatureQuery();
		StringBuilder cargasExpression = new StringBuilder();
		cargasExpression.append("cod_accidente");
		cargasExpression.append("=");
		cargasExpression.append("\'" + StringUtils.replace(this.vehiculo.getString("cod_accidente"), "'", "''") + "\'");
		cargasExpression.append(" AND ");
		cargasExpression.append("cod_vehiculo");
		cargasExpression.append("=");
		cargasExpression.append("\'" + StringUtils.replace(this.vehiculo.getString("cod_vehiculo"), "'", "''") + "\'");

		FeatureSet cargasSet = null;
		DisposableIterator cargasIt = null;
		try {
			cargasQuery.addFilter(this.dataManager.createExpresion(cargasExpression.toString()));

			// Con los Feature recuperados, rellenamos el listado de carga
			cargasSet = this.cargas.getFeatureSet(cargasQuery);
	
			cargasIt = cargasSet.fastIterator();
			while(cargasIt.hasNext()) {
				Feature cargaFeat = (Feature) cargasIt.next();
	
				this.cargaModel.addElement(cargaFeat.getCopy());
			}
		} catch (InitializeException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		} finally {
			if (cargasIt != null) {
				cargasIt.dispose();
			}
			if (cargasSet != null) {
				cargasSet.dispose();
			}
		}
	}

	/**
	 * Método para modificar el EditableFeature que se nos ha pasado por parámetro
	 * de acuerdo con la información de las distintas campos de la ventana de datos
	 * de los vehículos
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		// Datos del accidente
		editableAccident.setString("matricula", this.txtMatricula.getText());
		editableAccident.setString("matricula_remolque", this.txtMatRemolque.getText());
		
		// Month and year are written only when the text splits into at least two parts. "3/2015"
		// gives 3 and 2015, while "2015", "3/" and "/" write neither, because split drops trailing
		// empty parts. Any text after a second slash is ignored.
		if(StringUtils.isNotBlank(this.txtMesAnyoMatriculacion.getText())) {
			String[] mesaux = this.txtMesAnyoMatriculacion.getText().split("/");
			if(mesaux.length > 1) {
				editableAccident.setString("mes_matriculacion", mesaux[0]);
				editableAccident.setString("anyo_matriculacion", mesaux[1]);
			}
		}
		
		editableAccident.setString("marca", this.txtMarca.getText());
		editableAccident.setString("modelo", this.txtModelo.getText());
		editableAccident.setString("nacionalidad", this.txtNacionalidad.getText());

		// Datos de Origen/Destino
		editableAccident.setString("pais_origen", this.txtPaisOrigen.getText());
		editableAccident.setString("provincia_origen", this.txtProvinciaOrigen.getText());
		editableAccident.setString("municipio_origen", this.txtMunicipioOrigen.getText());
		editableAccident.setString("poblacion_origen", this.txtPoblacionOrigen.getText());
		editableAccident.setString("pais_destino", this.txtPaisDestino.getText());
		editableAccident.setString("provincia_destino", this.txtProvinciaDestino.getText());
		editableAccident.setString("municipio_destino", this.txtMunicipioDestino.getText());
		editableAccident.setString("poblacion_destino", this.txtPoblacionDestino.getText());
		// The spinner value is cast to Integer; a value of any other type would throw
		// ClassCastException.
		editableAccident.setInt("num_ocupantes", (Integer) this.txtNumOcupantes.getValue());

		editableAccident.setBoolean("circulando_arcen_fpista", this.cboCirculandoArcen.isSelected());
		editableAccident.setBoolean("circulando_paralelo", this.cboCirculandoParalelo.isSelected());

		// Datos de los comboboxes
		// Data properties: COLOR
		DefaultAccidentRateSwingManager.ComboBoxEntity colorEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboColor.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(colorEntry.getId())) {
			editableAccident.setInt("color", Integer.parseInt(colorEntry.getId()));
		}

		// TIPO
		DefaultAccidentRateSwingManager.ComboBoxEntity tipoEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboTipo.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(tipoEntry.getId())) {
			editableAccident.setInt("tipo_vehiculo", Integer.parseInt(tipoEntry.getId()));
		}

		// MMA
		DefaultAccidentRateSwingManager.ComboBoxEntity mmaEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboMma.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(mmaEntry.getId())) {
			editableAccident.setInt("mma", Integer.parseInt(mmaEntry.getId()));
		}

		// Tipo Pasajero
		DefaultAccidentRateSwingManager.ComboBoxEntity tipoPasajerosEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboTipoPasajeros.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(tipoPasajerosEntry.getId())) {
			editableAccident.setInt("tipo_pasajero", Integer.parseInt(tipoPasajerosEntry.getId()));
		}

		// Estado Vehículo
		DefaultAccidentRateSwingManager.ComboBoxEntity estadoEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboEstadoVehiculo.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(estadoEntry.getId())) {
			editableAccident.setInt("estado_vehiculo", Integer.parseInt(estadoEntry.getId()));
		}

		// Velocidad
		DefaultAccidentRateSwingManager.ComboBoxEntity velocidadEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboVelocidad.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(velocidadEntry.getId())) {
			editableAccident.setInt("velocidad", Integer.parseInt(velocidadEntry.getId()));
		}

		// Circunstancias Especiales
		DefaultAccidentRateSwingManager.ComboBoxEntity circunstanciasEntry = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.cboCircunstancias.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(circunstanciasEntry.getId())) {
			editableAccident.setInt("circuns_especiales", Integer.parseInt(circunstanciasEntry.getId()));
		}
		
		// Campos de Si/No
		editableAccident.setBoolean("vehiculo_incendiado", this.cboIncendiado.isSelected());
		editableAccident.setBoolean("leido_tacografo", this.cboTacografo.isSelected());
		editableAccident.setBoolean("superado_num_horas_continuada", this.cboHorasContinuada.isSelected());
		editableAccident.setBoolean("superado_num_horas_diarias", this.cboHorasDiarias.isSelected());
		editableAccident.setBoolean("respeto_descanso_diario", this.cboDescanso.isSelected());
		editableAccident.setBoolean("transp_mp", this.cboPeligrosas.isSelected());
		editableAccident.setBoolean("seguro_obligatorio", this.cboSeguro.isSelected());
		

		return editableAccident;
	}

	///////// ListCellRenderer (Renderizador del JList) - Renderiza los //////////
	///////// items del JList correspondiente a los pasajeros ///////////////////
	public class PasajeroListCellRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 5750773131607265928L;
		public I18nManager i18nManager = ToolsLocator.getI18nManager();

		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// The super call sets the colours, font and default text; the code below overrides
			// only the text.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			if (value instanceof Feature) {
				Feature pasajero = (Feature) value;
				String carText = "";
				// For example, code P7 and age 34 give "P7 (34 " plus the translated "anyos" and
				// ")". Blank parts are left out, so a row with both blank shows empty text.
				if(StringUtils.isNotBlank(pasajero.getString("cod_pasajero"))) {
					carText += pasajero.getString("cod_pasajero") + " ";
				}
				if(StringUtils.isNotBlank(pasajero.getString("edad"))) {
					carText += "(" + pasajero.getString("edad") + " " + i18nManager.getTranslation("anyos") +")";
				}
				this.setText(carText);
			}

			return this;
		}
	}

	///////// ListCellRenderer (Renderizador del JList) - Renderiza los //////////
	///////// items del JList correspondiente a las Cargas ///////////////////
	public class CargaListCellRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 5750773131607265928L;
		public I18nManager i18nManager = ToolsLocator.getI18nManager();

		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// The superclass sets colours and a default text first; only the text is replaced for
			// Feature values.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			if (value instanceof Feature) {
				Feature pasajero = (Feature) value;
				String carText = "";
				if(StringUtils.isNotBlank(pasajero.getString("cod_tipo_material"))) {
					carText += pasajero.getString("cod_tipo_material") + " ";
				}
				if(StringUtils.isNotBlank(pasajero.getString("tipo_carga"))) {
					carText += "(" + pasajero.getString("tipo_carga") + ")";
				}
				this.setText(carText);
			}

			return this;
		}
	}
}
