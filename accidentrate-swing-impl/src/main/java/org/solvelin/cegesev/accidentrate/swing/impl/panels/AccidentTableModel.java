/*
 * Table model that shows each attribute of a feature type as a column, except the one named
 * "the_geom", over a list of features. Cell values are read from the features on every call rather
 * than copied, and rows map back to features through getFeatureAt.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureType;

public class AccidentTableModel extends DefaultTableModel {

	private List<Feature> feats;
	private FeatureType fType;
	private List<String> fieldNames;

	public AccidentTableModel(List<Feature> features, FeatureType featureType) {
		this.feats = features;
		this.fType = featureType;
		this.fieldNames = new ArrayList<String>();
		for (FeatureAttributeDescriptor featureAttributeDescriptor : featureType) {
			// The geometry column is excluded by a case-insensitive name match, so "THE_GEOM" is
			// also hidden.
			if (!featureAttributeDescriptor.getName().equalsIgnoreCase("the_geom"))
				this.fieldNames.add(featureAttributeDescriptor.getName());
		}
	}

	@Override
	public int getColumnCount() {
		return this.fieldNames.size();
	}

	public Feature getFeatureAt(int i) {
		return feats.get(i);
	}

	@Override
	public String getColumnName(int col) {
		return fieldNames.get(col);
	}

	@Override
	public int getRowCount() {
		// A null list is reported as zero rows instead of failing.
		if (this.feats == null)
			return 0;
		return this.feats.size();
	}

	@Override
	public Object getValueAt(int row, int col) {
		// The column index is turned into an attribute name through fieldNames, so column
		// positions follow the feature type's attribute order without the geometry.
		return feats.get(row).get(this.fieldNames.get(col));
	}

	public Object getValueAt(int row, String name) {
		return feats.get(row).get(name);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/**
	 * The list is kept by reference, so this also empties the list the caller passed in.
	 */
	public void dispose() {
		this.feats.clear();
	}
}
