/*
 * Acts as the factory for the accident-rate Swing panels, controllers and report manager, and
 * passes itself to the panels that need it so they can reach the core manager and the combo box
 * helpers. Combo boxes are filled from a feature store: each row becomes a ComboBoxEntity that
 * holds an id and a copy of the feature. The renderer and toString show one chosen field, and the
 * custom model selects entries by id alone. createComboBoxModel must run on a combo box before
 * setSelectedComboBox, which expects the custom model that createComboBoxModel installs.
 */
package org.solvelin.cegesev.accidentrate.swing.impl;

import java.awt.Component;
import java.util.Map;
import java.util.Properties;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentImportMonitorableTask;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.ReportManager;
import org.solvelin.cegesev.accidentrate.swing.impl.geocoding.DefaultJAccidentGeocodingPanelController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultAccidentImportMonitorableTask;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultCSVExportPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentAlphanumericController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentClosingDatePanel;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentDataToolPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentFieldHelpController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentImportationPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultJSQLManagerController;
import org.solvelin.cegesev.accidentrate.swing.panels.CSVExportPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentAlphanumericPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentClosingDatePanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentDataToolPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentFieldHelpPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentGeocodingPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentImportationPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JSQLManagerController;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;

public class DefaultAccidentRateSwingManager implements
		AccidentRateSwingManager {

	private AccidentRateManager manager;
	private I18nManager i18nmanager = null;
	private Object connectionParams;
	private String pluginsFolder = null;
	private DataManager dataManager;

	public DefaultAccidentRateSwingManager() {
		this.i18nmanager = ToolsLocator.getI18nManager();
		this.dataManager = DALLocator.getDataManager();
		SimpleIdentityManager smanager = ToolsLocator.getIdentityManager();
		// The identity manager is reused as the core manager when it also implements
		// AccidentRateManager; otherwise the manager registered with the locator is used.
		if (smanager instanceof AccidentRateManager) {
			manager = (AccidentRateManager) smanager;
		} else {
			manager = AccidentRateLocator.getManager();
		}

	}

	@Override
	public AccidentRateManager getManager() {
		return this.manager;
	}

	public JAccidentImportationPanel createJAccidentImportationPanel() {
		JAccidentImportationPanel panel = new DefaultJAccidentImportationPanel(
				this);
		return panel;
	}


	public AccidentImportMonitorableTask createCapacityImportMonitorableTask(
			AccidentImportProcess importProcess, boolean addCapacityLayersAction) {
		return new DefaultAccidentImportMonitorableTask(importProcess,addCapacityLayersAction);
	}


	public JAccidentAlphanumericPanel createJAccidentAlphanumericPanel(
			FeatureStore featureStore, FeatureQuery baseQuery, boolean editing, Map<String, Properties> entitiesDefinition) {


		return new DefaultJAccidentAlphanumericController(this, featureStore,baseQuery, editing,entitiesDefinition);
	}

	
	public JSQLManagerController createJSQLManagerController(
			AccidentRateSwingManager swingmanager) {
		return new DefaultJSQLManagerController(swingmanager);
	}

	@Override
	public ReportManager getReportManager() {

		// A new report manager is built on each call; nothing is cached.
		return new DefaultReportManager();
	}


	public CSVExportPanel createCSVExportationPanel(
			FeatureStore store, FeatureQuery query) {
		// Delegates with no SQL text and no properties.
		return createCSVExportationPanel(store, query, null, null);
	}


	public CSVExportPanel createCSVExportationPanel(
			FeatureStore store, FeatureQuery query, String sql, Properties props) {
		return new DefaultCSVExportPanel(store, query, sql, props);
	}


	public JAccidentGeocodingPanel createAccidentGeocodingPanel(FeatureStore store, MapControl mapControl) {
		return new DefaultJAccidentGeocodingPanelController(store, mapControl);

	}

	public JAccidentClosingDatePanel createAccidentClosingDatePanel(AccidentRateSwingManager swingmanager, Feature closingDate) {
		return new DefaultJAccidentClosingDatePanel(swingmanager, closingDate);
	}

	@Override
	public JAccidentPanel createAccidentPanel(Feature feat, boolean readOnly,
			boolean compressUI) {
		return new DefaultJAccidentPanel(this, feat, readOnly, compressUI);
	}


	@Override
	public JAccidentPanel createAccidentPanel(Feature feat, boolean readOnly) {
		// compressUI defaults to false.
		return this.createAccidentPanel(feat, readOnly, false);
	}


	public JAccidentDataToolPanel createJAccidentDataToolPanel(FeatureStore feat,
			FeatureQuery query, boolean isEditing) {
		// The panel receives the negation of isEditing, so passing true for editing hands it
		// false.
		return new DefaultJAccidentDataToolPanel(this, feat,query, !isEditing);
	}


	@Override
	public void createComboBoxModel(final JComboBox combobox,FeatureStore tipos2, String field, String selectedValue) {
		// Uses no filter and reads ids from the "id" field. With query "" the blank check below
		// skips filtering, so the whole store is listed.
		this.createComboBoxModel(combobox, tipos2, field, selectedValue, "", "id");


	}

	@Override
	public void createComboBoxModel(JComboBox combobox,final FeatureStore tipos,final String field, String selectedValue, final String query, final String idField) {

		// The renderer and every entity use the same display field name.
		combobox.setRenderer(new ComboBoxRenderer(field));
		CustomComboBoxModel model = new CustomComboBoxModel();
		FeatureSet featureSet = null;
		try {
			// The query object is applied only when a non-blank filter expression is given.
			final FeatureQuery featureQuery = tipos.createFeatureQuery();
			featureSet = tipos.getFeatureSet();			

			if(StringUtils.isNotBlank(query)){
				featureQuery.addFilter(dataManager.createExpresion(query));
				// The unfiltered set opened above is disposed before it is replaced, so only the
				// filtered set remains open for the finally block to release.
				if (featureSet != null) {
					featureSet.dispose();
					featureSet = null;
				}
				featureSet = tipos.getFeatureSet(featureQuery);
			}


			if(featureSet != null){

				DisposableIterator it = featureSet.fastIterator();	
				// Empty first entry so that no value can be selected
				model.addElement(new ComboBoxEntity(null, null, field));
				while (it.hasNext()) {
					final Feature feat = (Feature) it.next();

					// Each entity keeps a copy of the feature because the set is disposed after
					// the loop, while the entity is read later for display and selection. The id
					// is the idField value read as a string.
					model.addElement(new ComboBoxEntity(feat.getString(idField), feat.getCopy(), field));						
				}	
				it.dispose();
			}



		} catch (DataException e) {
			e.printStackTrace();
		} finally{
			if (featureSet != null) {
				featureSet.dispose();
			}
		}

		// The model is installed even after a DataException. It then holds only the entries added
		// before the failure, or none.
		combobox.setModel(model);

	}



	@Override
	public void setSelectedComboBox(JComboBox combobox, String field,
			String selectedValue) {	 CustomComboBoxModel model = (CustomComboBoxModel) combobox.getModel();

			// A probe entity that carries only the id is passed, and the model swaps it for the
			// stored entry with the same id. For example, selectedValue "3" selects the entry
			// whose idField read as "3", null selects the blank first entry, and an unknown id
			// leaves the selection unchanged. The cast fails unless createComboBoxModel installed
			// the model.
			model.setSelectedItem(new ComboBoxEntity(selectedValue, null, field));

	}

	/**
	 * Default list model whose selection is matched by id, so callers can select an entry knowing
	 * only its id.
	 */
	public class CustomComboBoxModel extends DefaultComboBoxModel {
		@Override
		public Object getSelectedItem() {
			Object aux = super.getSelectedItem();
			if (aux instanceof ComboBoxEntity) {
				ComboBoxEntity ce = (ComboBoxEntity) aux;
				return ce;
			}
			return aux;
		}

		@Override
		public void setSelectedItem(Object anObject) {
			// Objects that are not entities are ignored and leave the selection as it was.
			if (anObject instanceof ComboBoxEntity) {
				ComboBoxEntity centity = (ComboBoxEntity) anObject;
				String id = centity.getId();

				for (int i = 0; i < this.getSize(); i++) {
					// Linear scan: the first element whose id equals the probe's is selected, and
					// two null ids count as equal. Every element is cast, so the model must hold
					// only entities.
					ComboBoxEntity aux = (ComboBoxEntity) this.getElementAt(i);
					if ((aux.getId()==null && id ==null) || (aux.getId()!=null && id !=null && aux.getId().equals(id))) {
						super.setSelectedItem(aux);
						return;
					}
				}
			}
		}
	}

	/**
	 * List entry that pairs an id with a feature; field names the attribute shown as its text.
	 */
	public class ComboBoxEntity {
		private String id;
		private Feature feat;
		private String field;
		ComboBoxEntity(String id, Feature feat,  String field) {
			this.field = field;

			this.feat = feat;
			this.id = id;

		}
		public Feature getFeature() {
			return this.feat;
		}

		public String getId() {
			return id;
		}

		@Override
		public String toString() {
			// The blank first entry has no feature and shows as empty text.
			if(getFeature() == null){
				return "";
			}else{
				return getFeature().getString(field);	
			}

		}
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ComboBoxEntity) {
				if(((ComboBoxEntity) obj).getId()==null){
					if(id==null){
						return true;
					}else{
						return false;
					}
				}else{
					if(id==null){
						return false;
					}else{

						return ((ComboBoxEntity) obj).getId().equals(this.id);
					}
				}
			}
			return super.equals(obj);
		}		
	}

	/**
	 * Draws each entry as a label that shows the field's value from the entry's feature.
	 */
	private class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private String field;
		public ComboBoxRenderer(String field) {
			super();
			this.field = field;
		}
		@Override
		public Component getListCellRendererComponent( JList list,  Object value, int index,  boolean isSelected, boolean cellHasFocus) {
			// Each case without a value shows a single space: a null entry, the blank entry's
			// missing feature, or a null field value. This keeps the row at the height of a line
			// of text.
			ComboBoxEntity centity = (ComboBoxEntity) value;
			if (centity != null) {
				if(centity.getFeature()!=null){
					Object aux = centity.getFeature().get(field);
					if (aux != null) {
						setText(aux.toString());
					} else {
						setText(" ");
					}
				}else{
					setText(" ");
				}
			} else {
				setText(" ");
			}
			// The same label is reused for every cell, and its text is reset on each call.
			return this;
		}

	}

	@Override
	public JAccidentFieldHelpPanel createHelpPanel(String selectedValue) {
		return new DefaultJAccidentFieldHelpController(selectedValue);
	}
}
