/*
 * Drives the vehicles and pedestrians view of one accident. insertData loads every vehicle and
 * pedestrian whose accident code matches into two list models, which the inner renderers show as
 * short text. The consult buttons open modal detail dialogs that can save edits. A button stores
 * the selected feature in a field (vehiculo or peaton) before calling show*Panel, and the dialog
 * listeners read that field later. The vehicle dialog can look up the vehicle's driver and open a
 * third dialog, which saves through the conductores store found during that lookup.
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
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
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

public class DefaultJVehiculosPasajerosPeatonesController extends DefaultJVehiculosPasajerosPeatonesView{

	private static final long serialVersionUID = -5562193418036504146L;
	private AccidentRateSwingManager swingManager;
	private Feature accident;
	/**
	 * These stores are assigned by insertData and used again by the save listeners, so a save only
	 * works after insertData has run at least once.
	 */
	private FeatureStore vehiculos;
	private FeatureStore pasajeros;
	private FeatureStore peatones;

	private DataManager dataManager;	
	private boolean isReadOnly;

	private DefaultListModel<Feature> vehiculosModel;
	private DefaultListModel<Feature> peatonesModel;

	private I18nManager i18nManager;
	private WindowManager_v2  winManager;

	private DefaultJVehiculosController vehiculoPanel;
	private DefaultJPeatonController peatonPanel;
	/**
	 * These hold the feature open in each dialog; a new consult replaces them.
	 */
	private Feature vehiculo;
	protected Feature peaton;
	protected Feature conductor;
	private DefaultJConductorController conductorPanel;
	protected FeatureStore conductores;



	public DefaultJVehiculosPasajerosPeatonesController(
			AccidentRateSwingManager swingManager, Feature accident, boolean isReadOnly) {

		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.accident = accident;
		this.isReadOnly = isReadOnly;
		this.i18nManager = ToolsLocator.getI18nManager();
		winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();

		this.vehiculosModel = new DefaultListModel<Feature>();
		this.peatonesModel = new DefaultListModel<Feature>();
		
		// Both buttons stay disabled until insertData finds at least one row, so a null accident
		// leaves them off.
		this.consultarPeatonButton.setEnabled(false);
		this.consultarVehiculoButton.setEnabled(false);



		this.initializeComponents();

		if(this.accident != null){
			this.insertData();
		}
	}

	private void initializeComponents(){

		this.vehiculosList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.vehiculosList.setCellRenderer(new VehiculoListCellRenderer());		
		this.vehiculosList.setModel(vehiculosModel);
		
		this.consultarVehiculoButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// The list allows single selection, so only the first value matters; with nothing
				// selected the click does nothing.
				List<Feature> selectionValues = vehiculosList.getSelectedValuesList();
				Iterator<Feature> it = selectionValues.iterator();
				if (it.hasNext()) {
					vehiculo = it.next();
					showVehiculoPanel();
				}
			}});

		this.peatonesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.peatonesList.setCellRenderer(new PeatonListCellRenderer());		
		this.peatonesList.setModel(peatonesModel);
		
		this.consultarPeatonButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				List<Feature> selectionValues = peatonesList.getSelectedValuesList();
				Iterator<Feature> it = selectionValues.iterator();
				if (it.hasNext()) {
					peaton = it.next();
					showPeatonPanel();
				}
			}});
		
		


	}
	
	/**
	 * Opens the vehicle form for the field vehiculo, which the caller must set first. Read-only
	 * mode passes a different button value to createDialog and relabels button 1.
	 */
	protected void showVehiculoPanel(){
		try{
			this.vehiculoPanel = new DefaultJVehiculosController(this.swingManager, this.vehiculo, this.isReadOnly);

			int buttons = 7;

			if(this.isReadOnly){
				buttons = 6;
			}

			final Dialog dialog = this.winManager.createDialog(
					this.vehiculoPanel ,
					this.i18nManager.getTranslation("Vehiculo_ficha"),
					"",
					buttons
					);

			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Saving needs a selected list row, which is read when the button is pressed.
					// On a successful update that row is replaced by the edited feature, so the
					// renderer shows the new values. If the update fails, the list keeps the old
					// entry.
					if(dialog.getAction() == 1){
						int index =  vehiculosList.getSelectedIndex();

						if(index != -1){   
							EditableFeature editVehiculo = vehiculo.getEditable();
							editVehiculo = vehiculoPanel.getAccident(editVehiculo);
							
							
							if(swingManager.getManager().updateFeature(vehiculos, editVehiculo)){
								vehiculosModel.set(index, editVehiculo);
								
							}

						}
					}
					// Looks up the driver of this vehicle in this accident. The result also sets
					// the conductores field, which showConductorPanel's save listener writes to.
					if(dialog.getAction() == 4){	
						// Busca el conductor del vehículo en este accidente
						try {
							conductores = swingManager.getManager().getFeatureStore("accidentes", "conductores");
							FeatureQuery featureQuery = conductores.createFeatureQuery();
							StringBuilder expression = new StringBuilder();

							// With cod_vehiculo 3 and cod_accidente A1, the filter reads
							// cod_vehiculo=3 AND cod_accidente='A1', with only the accident code
							// quoted.
							expression.append("cod_vehiculo").append("=")
							.append("" + vehiculo.getString("cod_vehiculo") + "")
							.append(" AND ")
							.append("cod_accidente").append("=")
							.append("'" + vehiculo.getString("cod_accidente") + "'");

							featureQuery.addFilter(dataManager.createExpresion(expression.toString()));

							FeatureSet featureSet = conductores.getFeatureSet(featureQuery);
							try {
								DisposableIterator it = featureSet.fastIterator();
								try {
									// Only the first matching driver is opened; if none matches,
									// no dialog appears.
									if (it.hasNext()) {
										conductor = (Feature) it.next();
										showConductorPanel();
									}
								} finally {
									// The iterator and the set are released in finally blocks, so
									// they are freed even when reading throws.
									it.dispose();
								}
							} finally {
								featureSet.dispose();
							}

						} catch (InitializeException e1) {
							e1.printStackTrace();
						} catch (DataException e1) {
							e1.printStackTrace();
						}
					}
				}
			});

			dialog.setButtonLabel(4, "Conductor");
			dialog.setButtonLabel(1, "Guardar");
			dialog.setButtonLabel(2, "Cerrar");

			if(this.isReadOnly){
				dialog.setButtonLabel(1, "Conductor");

			}

			dialog.show(WindowManager.MODE.DIALOG);
		}
		catch(LocatorException e){ 
			e.printStackTrace();
		}
	}

	/**
	 * Depends on the fields conductor and conductores set by the vehicle dialog's driver lookup,
	 * so it is only meaningful when called from there.
	 */
	protected void showConductorPanel(){
		try{
			this.conductorPanel = new DefaultJConductorController(this.swingManager, this.conductor, this.isReadOnly);

			int buttons = 3;

			if(this.isReadOnly){
				buttons = 2;
			}

			final Dialog dialog = this.winManager.createDialog(
					this.conductorPanel ,
					this.i18nManager.getTranslation("Conductor_ficha"),
					"",
					buttons
					);

			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// No list shows drivers, so a successful save gives a message instead of
					// updating a model.
					if(dialog.getAction() == 1){
						EditableFeature editConductor = conductor.getEditable();
						editConductor = conductorPanel.getConductor(editConductor);

						if(swingManager.getManager().updateFeature(conductores, editConductor)){
							JOptionPane.showMessageDialog(null,
									i18nManager.getTranslation("Conductor_ficha_updated"));
						}
					}
				}
			});

			dialog.setButtonLabel(1, "Guardar");
			dialog.setButtonLabel(2, "Cerrar");

			dialog.show(WindowManager.MODE.DIALOG);
		}
		catch(LocatorException e){ 
			e.printStackTrace();
		}
	}
	

	/**
	 * Works like showVehiculoPanel but has no driver step, and reads the field peaton set by the
	 * pedestrian button.
	 */
	protected void showPeatonPanel(){
		try{
			this.peatonPanel = new DefaultJPeatonController(this.swingManager, this.peaton, this.isReadOnly);

			int buttons = 3;

			if(this.isReadOnly){
				buttons = 2;
			}

			final Dialog dialog = this.winManager.createDialog(
					this.peatonPanel ,
					this.i18nManager.getTranslation("Peaton_ficha"),
					"",
					buttons
					);

			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if(dialog.getAction() == 1){
						// The edited pedestrian replaces the selected row only when updateFeature
						// reports success.
						int index =  peatonesList.getSelectedIndex();

						if(index != -1){   
							EditableFeature editPeaton = peaton.getEditable();
							editPeaton = peatonPanel.getPeaton(editPeaton);
							
							if(swingManager.getManager().updateFeature(peatones, editPeaton)){
								peatonesModel.set(index, editPeaton);
								
							}
						}
					}
				}
			});

			dialog.setButtonLabel(1, "Guardar");
			dialog.setButtonLabel(2, "Cerrar");

			dialog.show(WindowManager.MODE.DIALOG);
		}
		catch(LocatorException e){ 
			e.printStackTrace();
		}
	}

	/**
	 * Both models are cleared first, so repeated calls, such as from setAccidentValues, do not
	 * duplicate rows. The vehicle and pedestrian queries each catch their own errors, so a failure
	 * in one does not stop the other. The accident must be non-null.
	 */
	public void insertData() {
		this.vehiculosModel.clear();
		this.peatonesModel.clear();
		
		/*Vehiculos*/
		this.vehiculos = this.swingManager.getManager().getFeatureStore("accidentes", "vehiculos");
		FeatureQuery featureQuery = vehiculos.createFeatureQuery();
		StringBuilder expression = new StringBuilder();

		// For accident code A1 the filter is cod_accidente='A1'.
		expression.append("cod_accidente").append("=")
		.append("'" + this.accident.getString("cod_accidente") + "'");

		try {
			featureQuery.addFilter(dataManager.createExpresion(expression.toString()));			

			FeatureSet featureSet = vehiculos.getFeatureSet(featureQuery);
			try {
				DisposableIterator it = featureSet.fastIterator();
				try {
					while (it.hasNext()) {
						Feature feat =  (Feature)it.next();
						// Each row stores a copy of the feature rather than the instance the
						// iterator hands out.
						this.vehiculosModel.addElement(feat.getCopy());
					}
				} finally {
					it.dispose();
				}
			} finally {
				featureSet.dispose();
			}

		} catch (InitializeException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		}

		/*Peatones*/
		this.peatones = this.swingManager.getManager().getFeatureStore("accidentes", "peatones");
		FeatureQuery peatonQuery = this.peatones.createFeatureQuery();
		StringBuilder peatonExpression = new StringBuilder();

		// Pedestrians are matched through the field named by
		// AccidentRateManager.PEATON_ACCIDENT_COD_FIELD, not by a literal as with vehicles.
		peatonExpression.append(AccidentRateManager.PEATON_ACCIDENT_COD_FIELD).append("=")
		.append("'" + this.accident.getString("cod_accidente") + "'");

		try {
			peatonQuery.addFilter(dataManager.createExpresion(peatonExpression.toString()));			

			FeatureSet peatonFeatureSet = this.peatones.getFeatureSet(peatonQuery);
			try {
				DisposableIterator peatonIterator = peatonFeatureSet.fastIterator();
				try {
					while (peatonIterator.hasNext()) {
						Feature feat =  (Feature)peatonIterator.next();
						this.peatonesModel.addElement(feat.getCopy());
				    }
				} finally {
					peatonIterator.dispose();
				}
			} finally {
				peatonFeatureSet.dispose();
			}

		} catch (InitializeException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		}
		
		// Deshabilitamos los buttons para consultar los items si no tiene mínimo uno
		this.consultarVehiculoButton.setEnabled(this.vehiculosModel.getSize() > 0);
		this.consultarPeatonButton.setEnabled(this.peatonesModel.getSize() > 0);

	}



	/**
	 * Shows each vehicle row with the same brand, model and plate text as DefaultJVehiculosPanel.
	 */
	public class VehiculoListCellRenderer extends DefaultListCellRenderer{

		private static final long serialVersionUID = 5750773131607265928L;
		public I18nManager i18nManager = ToolsLocator.getI18nManager();

		@Override
		public Component getListCellRendererComponent(
				JList<? extends Object> list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {

           // The superclass call sets the colours and the default text, and the text is replaced
           // only when the value is a Feature.
           super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		   if(value instanceof Feature){
			   Feature vehiculo = (Feature) value;
			   // Texto que enseña: Marca Modelo (matrícula). Si no tiene
				// matrícula, 'Sin matrícula'
				String carText = "";
				if (StringUtils.isNotBlank(vehiculo.getString("marca")))
					carText += vehiculo.getString("marca") + " ";
				if (StringUtils.isNotBlank(vehiculo.getString("modelo")))
					carText += vehiculo.getString("modelo") + " ";
				if (StringUtils.isNotBlank(vehiculo.getString("matricula")))
					carText += "(" + vehiculo.getString("matricula") + ")";
				else
					carText += "(" + i18nManager.getTranslation("sin_matricula")
							+ ")";

				
			   this.setText(carText);
		   }
		

		   return this;
		}
		
	}
	

	/**
	 * Shows each pedestrian row as its code and then its age in brackets. For example cod_peaton
	 * "P1" and edad "34" give "P1 (34 " followed by the translated "anyos" and ")". Parts that are
	 * blank are left out.
	 */
	public class PeatonListCellRenderer extends DefaultListCellRenderer{

		private static final long serialVersionUID = 5750773131607265928L;
		public I18nManager i18nManager = ToolsLocator.getI18nManager();

		@Override
		public Component getListCellRendererComponent(
				JList<? extends Object> list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {

           super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		   if(value instanceof Feature){
			   Feature peaton = (Feature) value;
			   // Texto que enseña: código del peatón (edad años)
				String carText = "";
				if (StringUtils.isNotBlank(peaton.getString("cod_peaton")))
					carText += peaton.getString("cod_peaton") + " ";
				if (StringUtils.isNotBlank(peaton.getString("edad")))
					carText += "(" + peaton.getString("edad") + " " +i18nManager.getTranslation("anyos") + ")";

				
			   this.setText(carText);
		   }
		

		   return this;
		}
		
	}


	/**
	 * Replaces the accident and the read-only flag used by later dialogs and reloads the lists.
	 * With a null accident the previous rows stay in place.
	 */
	public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
		this.accident = newAccident;
		this.isReadOnly = newIsReadOnly;
		//Datos asociados al accidente

		if(this.accident != null){
			this.insertData();
		}


	}


	/**
	 * Empties both lists only; the stores, the selected features and the button states keep their
	 * values.
	 */
	public void resetAccidentValues() {
		this.vehiculosModel.clear();
		this.peatonesModel.clear();

	}
}
