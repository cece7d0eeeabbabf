/*
 * Read-only table model that lists road stretches with their road name, initial pk and final pk,
 * taken from a feature table model's pager. The values are copied once into an array in the
 * constructor, so later changes to the features do not show. Column headers are translation keys
 * resolved on each call, and getRowAt maps a table row back to its feature.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;

public class RoadsTableModel extends AbstractTableModel {
	private static final long serialVersionUID = -958444067707581124L;
	private String[] columnNames = new String[] { "_roadname", "_pk_ini",
			"_pk_end" };
	private Object[][] data;
	List<Feature> roads;
	String valueUpdated;

	/**
	 * Constructor.
	 * 
	 * @param featureTableModel
	 * @throws BaseException
	 */
	public RoadsTableModel(FeatureTableModel featureTableModel)
			throws BaseException {
		this.roads = featureTableModel.getFeaturePager().asList();
		// roads must be assigned before this line, because getRowCount sizes the array from it.
		this.data = new Object[getRowCount()][getColumnCount()];
		fillData();
		this.valueUpdated = null;
	}

	/**
	 * Fill data.
	 * 
	 * @throws BaseException
	 */
	private void fillData() throws BaseException {

		for (int i = 0; i < roads.size(); i++) {
			Feature f = roads.get(i);
			// set road name
			data[i][0] = f.getString("matricula");
			// set pk_i
			data[i][1] = f.getInt("pk_i");
			// set pk_f
			data[i][2] = f.getInt("pk_f");
		}
	}

	public int getColumnCount() {
		return this.columnNames.length;
	}

	public int getRowCount() {
		return this.roads.size();
	}

	public String getColumnName(int col) {
		I18nManager i18nManager = ToolsLocator.getI18nManager();
		return i18nManager.getTranslation(this.columnNames[col]);
	}

	public Object getValueAt(int i, int j) {
		return this.data[i][j];
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public void setValueAt(Object value, int row, int col) {
		try {
			// Only non-null String values are recorded, and only in valueUpdated; the displayed
			// data array is never changed, and any other value is ignored.
			if(value !=null && (value instanceof String)){
				this.valueUpdated = (String)value;
				this.fireTableCellUpdated(row, col);
			}
		} catch (Exception e) {
		}
	}

	public Object[][] getData() {
		return this.data;
	}

	/**
	 * The row count still comes from roads, so a replacement array needs at least as many rows as
	 * there are roads.
	 */
	public void setData(Object[][] data) {
		this.data = data;
	}

	public String getValueUpdated() {
		return this.valueUpdated;
	}

	public Feature getRowAt(int i) {
		return this.roads.get(i);
	}

}
