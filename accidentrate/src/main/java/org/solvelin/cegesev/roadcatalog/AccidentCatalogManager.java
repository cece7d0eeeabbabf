package org.solvelin.cegesev.roadcatalog;

import java.util.Date;

import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;

/**
 * Road catalogue: the connection to the database and the road stretches (road code
 * 'matricula', 'pk_i', 'pk_f' and an M-valued line whose measures are metres along the road).
 */
public interface AccidentCatalogManager {

	/**
	 * Connection parameters of the database (a JDBCStoreParameters for the "PostgreSQL"
	 * provider). A new object on every call: callers set the schema, table and SQL on it.
	 */
	public DataStoreParameters getConnectionParams();

	/**
	 * A new store over the road stretches on every call; the caller disposes it.
	 */
	public FeatureStore getStretchFeatureStore();

	/**
	 * A query of the given stretch store limited to the stretches in force on the date.
	 */
	public FeatureQuery getVigentStretchesQuery(FeatureStore store, Date date);

	/**
	 * Tells whether a stretch of the road with that owner (EnumTitularidadCarretera code) is in
	 * force on the date and, when pk (km) is given, holds it.
	 */
	public boolean existsStrech(String road, java.sql.Date date, int titularidad, Double pk)
			throws DataException;
}
