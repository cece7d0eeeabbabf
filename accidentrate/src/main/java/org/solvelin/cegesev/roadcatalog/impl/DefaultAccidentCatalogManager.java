/*
 * Reads the connection and table settings once from a class-path properties file, and builds each
 * answer from them. getConnectionParams creates fresh JDBC parameters. getStretchFeatureStore adds
 * the stretch schema and table to those and opens a PostgreSQL store. existsStrech adds road,
 * owner and kilometre conditions to the in-force date filter, then disposes its set and store
 * before returning.
 */
package org.solvelin.cegesev.roadcatalog.impl;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Road catalogue over the database named in roadcatalog.properties. Every setting of that file
 * can be overridden by a system property of the same name (e.g. -Dcegesev.db.port=5432).
 */
public class DefaultAccidentCatalogManager implements AccidentCatalogManager {

	private static final Logger logger = LoggerFactory.getLogger(DefaultAccidentCatalogManager.class);

	private static final String SETTINGS = "/org/solvelin/cegesev/roadcatalog/roadcatalog.properties";

	private static final String PROVIDER = "PostgreSQL";

	private final Properties settings = new Properties();

	/**
	 * If the file is not found, only a warning is logged. The settings stay empty, so each lookup
	 * falls back to system properties alone.
	 */
	public DefaultAccidentCatalogManager() {
		InputStream in = DefaultAccidentCatalogManager.class.getResourceAsStream(SETTINGS);
		try {
			if (in != null) {
				settings.load(in);
				in.close();
			} else {
				logger.warn("Road catalogue settings not found: " + SETTINGS);
			}
		} catch (IOException e) {
			logger.error("Error reading " + SETTINGS, e);
		}
	}

	private String getSetting(String name) {
		// The system property is checked first and the file value is the default. A name missing
		// from both gives null.
		return System.getProperty(name, settings.getProperty(name));
	}

	public DataStoreParameters getConnectionParams() {
		JDBCStoreParameters params = new JDBCStoreParameters();
		params.setHost(getSetting("cegesev.db.host"));
		// trim tolerates spaces around the port in the file. A missing port makes trim throw
		// NullPointerException, and a non-numeric one gives NumberFormatException.
		params.setPort(Integer.parseInt(getSetting("cegesev.db.port").trim()));
		params.setDBName(getSetting("cegesev.db.dbname"));
		params.setUser(getSetting("cegesev.db.user"));
		params.setPassword(getSetting("cegesev.db.password"));
		return params;
	}

	public FeatureStore getStretchFeatureStore() {
		JDBCStoreParameters params = (JDBCStoreParameters) getConnectionParams();
		params.setSchema(getSetting("cegesev.db.stretches.schema"));
		params.setTable(getSetting("cegesev.db.stretches.table"));
		try {
			return (FeatureStore) DALLocator.getDataManager().openStore(PROVIDER, params);
		} catch (DataException e) {
			// The checked DataException is rethrown unchecked, because the interface method
			// declares no exception.
			throw new IllegalStateException("Can not open the road stretches store", e);
		}
	}

	/**
	 * A stretch is in force from fecha_alta (included) to fecha_baja (excluded).
	 */
	public FeatureQuery getVigentStretchesQuery(FeatureStore store, Date date) {
		// Only the day is compared. For 2019-05-01 the filter is fecha_alta<='2019-05-01' AND
		// fecha_baja>'2019-05-01', so a stretch whose fecha_baja is that day is not in force.
		String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
		FeatureQuery query = store.createFeatureQuery();
		query.addFilter("fecha_alta<='" + day + "' AND fecha_baja>'" + day + "'");
		return query;
	}

	public boolean existsStrech(String road, java.sql.Date date, int titularidad, Double pk)
			throws DataException {
		FeatureStore store = getStretchFeatureStore();
		FeatureSet set = null;
		try {
			FeatureQuery query = getVigentStretchesQuery(store, date);
			StringBuilder filter = new StringBuilder();
			// Quotes in the road code are doubled, so O'X becomes 'O''X' inside the SQL literal.
			filter.append("matricula='").append(road.replace("'", "''")).append("'");
			filter.append(" AND titularidad=").append(titularidad);
			if (pk != null) {
				// BigDecimal keeps the literal free of exponent form: 1.0E-4 becomes 0.00010. Both
				// ends are inclusive, so a pk equal to pk_i or pk_f counts as inside the stretch.
				String km = BigDecimal.valueOf(pk).toPlainString();
				filter.append(" AND pk_i<=").append(km);
				filter.append(" AND pk_f>=").append(km);
			}
			// These conditions go onto the same query that already carries the in-force date
			// filter.
			query.addFilter(filter.toString());
			set = store.getFeatureSet(query);
			// One matching stretch is enough for true.
			return !set.isEmpty();
		} finally {
			// The set and then the store are disposed, even when building or running the query
			// throws.
			if (set != null)
				set.dispose();
			store.dispose();
		}
	}
}
