package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.util.Properties;

import org.solvelin.fmap.dal.feature.FeatureStore;

/**
 * One searchable entity of the filter editor: its table, the SQL alias its fields take in the
 * filter expression (e.g. "a" for accidentes), the field labels (field name to label, may be
 * null) and the store its fields and values are read from.
 */
public class StoreDefinition {

	private String table;
	private String variable;
	private Properties props;
	private FeatureStore store;

	public StoreDefinition(String table, String variable, Properties props, FeatureStore store) {
		this.table = table;
		this.variable = variable;
		this.props = props;
		this.store = store;
	}

	public String getTable() {
		return table;
	}

	public String getVariable() {
		return variable;
	}

	public Properties getProps() {
		return props;
	}

	public FeatureStore getStore() {
		return store;
	}

	/**
	 * Shown by the table combo of the filter editor.
	 */
	@Override
	public String toString() {
		return table;
	}
}
