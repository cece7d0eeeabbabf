package org.solvelin.cegesev.accidentrate.query;

import org.solvelin.fmap.dal.feature.Feature;

public interface UserQueryManager {

	/**
	 * These values match column names of SQL's information_schema views.
	 */
	public static final String SCHEMA_FIELD = "table_schema";
	public static final String TABLE_FIELD = "table_name";
	/**
	 * This is the same column as TABLE_FIELD, so a table's alias is read from its name.
	 */
	public static final String ALIAS_FIELD = "table_name";

	public static final String FIELD_TYPE = "data_type";
	public static final String FIELD_NAME = "column_name";

	/**
	 * Table that stores information about persisted querys on the tool
	 */
	public static final String SQLQUERY_TABLE = "consultas";

	/**
	 * The schema of the queries table
	 */
	public static final String SQLQUERY_SCHEMA = "accidentes";

	/**
	 * Translates {@link UserQuery} object to a SQL query
	 * 
	 */
	public String toSQL(UserQuery query);

	/**
	 * Builds a user query from its stored feature
	 * 
	 * @throws Exception
	 */
	public UserQuery getUserQuery(Feature userQueryFeature, DBTables tables)
			throws Exception;

	/**
	 * The replace flag decides whether an already stored query may be overwritten.
	 */
	public boolean saveUserQuery(UserQuery userQuery, boolean replace)
			throws Exception;

	public boolean deleteUserQuery(Integer id) throws Exception;

	public UserQuery getFromXML(String xml, DBTables tables);

	public DBTables getTables();

	public UserQuery createUserQuery();

	public DBTableLink createDBTableLink();
	
	public DBTables createDBTables(Object[] args);
	
	public DBFields createDBFields(Object[] args);

}
