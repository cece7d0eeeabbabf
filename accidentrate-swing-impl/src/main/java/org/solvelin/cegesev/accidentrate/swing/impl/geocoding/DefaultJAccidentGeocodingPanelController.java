/*
 * Lists accidents from the given store that have no geometry and whose titularidad is 2, ten per
 * page, and lets the user place the selected one on the map. The constructor builds the table from
 * a query held in a shared field, and header clicks reuse that query with a new sort order to
 * rebuild the model. The manual button installs a map tool that receives this controller and the
 * accident, with geocodingAccident writing road, pk and geometry back through the accident
 * manager. The automatic button asks the accident manager for a geometry and saves the import only
 * when that succeeds.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumnModel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentGeocodingPanel;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureQueryOrder;
import org.solvelin.fmap.dal.feature.FeatureSelection;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.exception.CreateGeometryException;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.fmap.dal.swing.DALSwingLocator;
import org.solvelin.fmap.dal.swing.DataSwingManager;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureSelectionModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.lrs.lib.api.LrsAlgorithmsLocator;
import org.solvelin.lrs.lib.api.LrsAlgorithmsManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.locator.LocatorException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultJAccidentGeocodingPanelController extends DefaultJAccidentGeocodingPanelView implements
		JAccidentGeocodingPanel {

	private static final Logger logger = LoggerFactory.getLogger(DefaultJAccidentGeocodingPanelController.class);

	private static final long serialVersionUID = -6061563315546424847L;

	/**
	 * Map where the manual geocoding tool is registered and activated.
	 */
	private MapControl mapControl;

	private FeatureStore store;

	private FeatureTableModel accidentTableModel;

	private DataManager dataManager;

	private DataSwingManager dataSwingManager;

	private List<EditableFeature> editedFeatures;

	private AccidentRateManager manager;

	/**
	 * Query created once in initializeComponents and reused by applyFilter, so each rebuilt model
	 * keeps the same filter.
	 */
	private FeatureQuery query;

	/**
	 * Sort state driven by header clicks; orderColumnName stays null until the first click.
	 */
	private boolean orderColumnAscending = true;
	private String orderColumnName;

	/**
	 * 
	 * @param store
	 * @param mapControl
	 */
	public DefaultJAccidentGeocodingPanelController(FeatureStore store, MapControl mapControl) {
		// Managers are resolved before initializeComponents, which needs dataManager and
		// dataSwingManager to build the paged model.
		this.dataManager = DALLocator.getDataManager();
		this.dataSwingManager = DALSwingLocator.getSwingManager();
		this.manager = AccidentRateLocator.getManager();
		this.mapControl = mapControl;
		this.store = store;
		this.editedFeatures = new ArrayList<EditableFeature>();

		initializeComponents();
		translate();
	}

	/**
	 * Inicializa lo componentes del panel
	 */
	private void initializeComponents() {
		try {
			// table acidentes model
			query = this.store.createFeatureQuery();
			query.addFilter("the_geom IS NULL AND titularidad = 2");
			FeaturePagingHelper pagHelper = this.dataManager.createFeaturePagingHelper(this.store, query, 10);
			this.accidentTableModel = dataSwingManager.createFeatureTableModel(pagHelper);
			final FeatureSelectionModel selectionModel = new FeatureSelectionModel(this.accidentTableModel);
			selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Table is built with the model while selectionModel is left unattached, so single
			// selection is only set on that unused object.
			this.accidentTable = new FeatureTablePanel(this.accidentTableModel, false);

			TableColumnModel colModel = this.accidentTable.getJTable().getColumnModel();
			int cod_index = colModel.getColumnIndex("cod_accidente");
			int date_index = colModel.getColumnIndex("fecha_accidente");
			int road_index = colModel.getColumnIndex("dvc_cod_carretera");
			int pk_index = colModel.getColumnIndex("pk");

			// Walks from the last index down so removing a column never shifts the indices still
			// to visit; with columns 0 to 5 and kept indices 1, 2, 4 and 5, it removes 3 and then
			// 0.
			for (int i = (this.accidentTable.getJTable().getColumnCount() - 1); i >= 0; i--)
			{
				if (i != cod_index && i != date_index && i != road_index && i != pk_index)
				{
					this.accidentTable.getJTable().removeColumn(this.accidentTable.getJTable().getColumnModel().getColumn(i));
				}
			}

			this.accidentTable.setAutoscrolls(true);

			this.accidentTable.getJTable().getTableHeader().addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {

					int col = accidentTable.getJTable().columnAtPoint(e.getPoint());
					String name = accidentTable.getJTable().getColumnName(col);
					logger.info("Column index selected " + col + " " + name);

					// If order column equals, then update switch
					if (StringUtils.isNotBlank(orderColumnName) && orderColumnName.equalsIgnoreCase(name)) {
						orderColumnAscending = !orderColumnAscending;
					}
					else {
						orderColumnName = name;
						orderColumnAscending = true;
					}

					applyFilter(true);

				}
			});

			CellConstraints cc = new CellConstraints();
			final JScrollPane jscrollpane1 = new JScrollPane();
			jscrollpane1.setViewportView(accidentTable);
			jscrollpane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollpane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Placed at form cell column 2, row 2, spanning four columns and one row.
			this.jpanel1.add(accidentTable, cc.xywh(2, 2, 4, 1));

			this.manualButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					geocodeManuallySelectedAccident();
				}
			});

			this.autoButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					geocodeAutomaticallySelectedAccident();
				}
			});
		}
		catch (BaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the paged table model from the shared query with the current sort column and
	 * direction, then clears the new model's selection. A BaseException is only printed, leaving
	 * the table as it was at that step.
	 */
	public void applyFilter(boolean updateCurrent) {

		try {

			FeatureSelection sel = this.accidentTableModel.getFeatureSelection();
			DisposableIterator iterator = sel.fastIterator();

			Feature aux_ref;

			List<Feature> features = new ArrayList<Feature>();

			// Copies the features still marked selected in the old model's selection.
			while (iterator.hasNext()) {

				aux_ref = (Feature) iterator.next();
				if (sel.isSelected(aux_ref)) {
					features.add(aux_ref);
				}
			}
			// The selection iterator is disposable and is released once the copy is done.
			iterator.dispose();

			FeatureQueryOrder order = new FeatureQueryOrder();
			order.add(this.orderColumnName, this.orderColumnAscending);
			query.setOrder(order);

			// new model!
            FeaturePagingHelper pagHelper = this.dataManager.createFeaturePagingHelper(this.store, query, 10);
			this.accidentTableModel = this.dataSwingManager.createFeatureTableModel(pagHelper);

			final FeatureSelectionModel selectionModel2 = new FeatureSelectionModel(this.accidentTableModel);
			selectionModel2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Setting a new model brings back every column, so the trimming below has to run again
			// after this call.
			this.accidentTable.setModel(this.accidentTableModel);

			FeatureSelection sel2 = this.accidentTableModel.getFeatureSelection();
			sel2.deselectAll();

			TableColumnModel colModel = this.accidentTable.getJTable().getColumnModel();
			int cod_index = colModel.getColumnIndex("cod_accidente");
			int date_index = colModel.getColumnIndex("fecha_accidente");
			int road_index = colModel.getColumnIndex("dvc_cod_carretera");
			int pk_index = colModel.getColumnIndex("pk");

			// Remove not allowed columns
			for (int i = (this.accidentTable.getJTable().getColumnCount() - 1); i >= 0; i--)
			{
				if (i != cod_index && i != date_index && i != road_index && i != pk_index)
				{
					this.accidentTable.getJTable().removeColumn(this.accidentTable.getJTable().getColumnModel().getColumn(i));
				}
			}

		}
		catch (BaseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setLocale(Locale l) {
		if (!l.equals(getLocale())) {
			this.translate();
		}
		super.setLocale(l);
	}

	private void translate() {
		@SuppressWarnings("unused")
		I18nManager i18nManager = ToolsLocator.getI18nManager();
	}

	public JComponent asJComponent() {
		return this;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(850, 450);
	}

	/**
	 * Needs a selected row; getSelectedRow returns -1 when there is none, which shows an error
	 * instead. The info dialog is modal, so the map tool is only installed after the user
	 * dismisses it.
	 */
	public void geocodeManuallySelectedAccident() {
		int index = this.accidentTable.getJTable().getSelectedRow();
		if (index != -1) {
			String msg = i18nManager.getTranslation("_click_on_map");
			String title = i18nManager.getTranslation("_select_position_manually");
			JOptionPane.showMessageDialog(this, msg, title, JOptionPane.INFORMATION_MESSAGE);

			Feature sel = this.accidentTable.getFeatureTableModel().getFeatureAt(index);

			doManualGeocoding(sel);
		}
		else {
			String msg = i18nManager.getTranslation("_select_a_row_to_continue");
			JOptionPane.showMessageDialog(this, msg, i18nManager.getTranslation("_select_a_row"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Creates an accident import from the selected feature and lets the accident manager compute
	 * its geometry. The import is saved only when updateGeometry reports success; otherwise an
	 * error dialog is shown and nothing is saved.
	 */
	public void geocodeAutomaticallySelectedAccident() {
		int index = this.accidentTable.getJTable().getSelectedRow();
		if (index != -1) {
			Feature sel = this.accidentTable.getFeatureTableModel().getFeatureAt(index);

			AccidentImport accidenteImport = manager.createAccidentImport(sel);

			boolean success = manager.updateGeometry(accidenteImport);
			if (success) {
				accidenteImport.save();
				JOptionPane.showMessageDialog(this, i18nManager.getTranslation("_geocoding_successfully"),
						i18nManager.getTranslation("_geocoding"), JOptionPane.INFORMATION_MESSAGE);
			}
			else {
				JOptionPane.showMessageDialog(this, i18nManager.getTranslation("_error_getting_position"),
						i18nManager.getTranslation("_geocoding"), JOptionPane.ERROR_MESSAGE);
			}

		}
		else {
			String msg = i18nManager.getTranslation("_select_a_row_to_continue");
			JOptionPane.showMessageDialog(this, msg, i18nManager.getTranslation("_select_a_row"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Asks the LRS manager for the point at measure m along the stretch geometry. Any exception is
	 * logged and turns into a null result.
	 */
	private Geometry getAccidentGeometry(Geometry stretchGeom, Double m) throws CreateGeometryException,
			LocatorException {

		try {
			LrsAlgorithmsManager lrsManager = LrsAlgorithmsLocator.getLrsAlgorithmsManager();
			return lrsManager.getMPointFromGeometry(stretchGeom, m);
		}
		catch (Exception e) {

			logger.error("Error getting station with pk=: ", e);
			return null;
		}

	}

	/**
	 * Finds the stretch in force today for a road whose pk range contains pk. For road A-1 and pk
	 * 12 the filter reads matricula='A-1' AND pk_i<=12 AND pk_f>=12. Exactly one match is
	 * required: none shows a dialog and returns null, several only log and return null.
	 */
	private Geometry getStretch(String roadName, Integer pk) throws DataException {

		DataManager dataManager = DALLocator.getDataManager();
		AccidentCatalogManager catalogManager = AccidentCatalogLocator.getManager();

		FeatureStore roadCatalogStore = catalogManager.getStretchFeatureStore();
		Date date = Calendar.getInstance().getTime();
		FeatureQuery featureQuery = catalogManager.getVigentStretchesQuery(roadCatalogStore, date);

		StringBuilder expression = new StringBuilder();

		expression.append("matricula");
		expression.append("=");
		// Quotes inside the road name are doubled so they stay inside the literal
		expression.append("'" + StringUtils.replace(roadName, "'", "''") + "'");
		expression.append(" AND ");
		expression.append("pk_i");
		expression.append("<=");
		expression.append(pk);
		expression.append(" AND ");
		expression.append("pk_f");
		expression.append(">=");
		expression.append(pk);

		featureQuery.addFilter(dataManager.createExpresion(expression.toString()));

		FeatureSet featureSet = roadCatalogStore.getFeatureSet(featureQuery);

		DisposableIterator it = null;

		if (featureSet.getSize() < 1) {
			// No features found to road!
			logger.error("No features found found to road " + roadName + " with pk=" + pk);
			JOptionPane.showMessageDialog(this,
					i18nManager.getTranslation("_no_road_found_in_catalog") + ": " + roadName + " "
					+ i18nManager.getTranslation("_pk") + " = " + pk,
					i18nManager.getTranslation("_no_road_found_in_catalog"), JOptionPane.ERROR_MESSAGE
					);
			return null;
		}

		if (featureSet.getSize() > 1) {
			// More than one features found to road!
			logger.error("Too many features found found to road " + roadName + " with pk=" + pk);
			return null;
		}

		try {
			it = featureSet.fastIterator();
			Feature road = (Feature) it.next();
			// Geometry of the single matching stretch, read from the_geom.
			return road.getGeometry("the_geom");

		}
		catch (Exception e) {
			logger.error("Error getting geometry from road " + roadName + " with pk=" + pk + ": ", e);
		}
		finally {
			it.dispose();
		}
		return null;
	}

	/**
	 * Writes every feature in editedFeatures to the store. It remembers whether the store was
	 * already in editing mode and calls finishEditing only when it started the session itself, so
	 * an edit session opened elsewhere stays open.
	 */
	public void doAccept() {
		boolean storeInEditingMode = true;
		try {
			if (!this.store.isEditing()) {
				storeInEditingMode = false;
				this.store.edit();
			}

			for (Iterator it = this.editedFeatures.iterator(); it.hasNext();) {
				EditableFeature ef = (EditableFeature) it.next();
				this.store.update(ef);
			}
			if (!storeInEditingMode) {
				this.store.finishEditing();
			}

		}
		catch (DataException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers a point behavior under a fixed name, replacing any earlier one with that name, and
	 * makes it the active map tool. The behavior gets this controller and the accident to geocode.
	 */
	private void doManualGeocoding(final Feature accident) {
		String toolName = "GeocodeByPointBehavior";
		this.mapControl.addBehavior(toolName, new GeocodeByPointBehavior(
				this, accident, this.mapControl));
		this.mapControl.setTool(toolName);
	}

	/**
	 * Applies only the values that are given: a blank road or pk and a null geometry leave those
	 * attributes untouched.
	 */
	@Override
	public void geocodingAccident(
			Feature accident,
			String roadName,
			String pk,
			Geometry geom) {

		EditableFeature editableFeature = accident.getEditable();

		if (StringUtils.isNotBlank(roadName)) {
			editableFeature.setString("dvc_cod_carretera", roadName);
		}
		if (StringUtils.isNotBlank(pk)) {
			// The pk text is read as a number and divided by 1000, so "12500" is stored as "12.5";
			// text that is not a number makes parseDouble throw NumberFormatException.
			Double pk_num = Double.parseDouble(pk);
			editableFeature.setString("pk", String.valueOf(pk_num / 1000));
		}
		if (geom != null) {
			editableFeature.setGeometry("the_geom", geom);
		}

		// The accident manager writes the edited feature into the accident store.
		manager.updateFeature(this.store, editableFeature);

	}
}
