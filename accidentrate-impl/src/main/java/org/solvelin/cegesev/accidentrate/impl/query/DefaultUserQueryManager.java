/*
 * Stores and rebuilds saved user queries held as XML in the accidentes.consultas table, and
 * renders a query's tables, joins, fields, filter and sort order as a SQL SELECT string.
 * getUserQuery and getFromXML turn a stored row or XML text into a UserQuery, and saveUserQuery
 * writes one back as an UPDATE or an INSERT statement. getFromXML parses its sections in a fixed
 * order, because joins and fields are resolved against the tables already read, and sort fields
 * against the parsed fields. getTables and getFieldsFromTable read table and column metadata from
 * information_schema over the connection parameters of AccidentCatalogLocator's manager, and map
 * column types to java.sql.Types codes by name.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import java.awt.Component;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.solvelin.andami.PluginServices;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.impl.xml.XMLParser;
import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.ProviderNotRegisteredException;
import org.solvelin.fmap.dal.exception.ValidateDataParametersException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;

/**
 * Implements UserQueryManager; the service handles below are fetched from the locators once, when
 * an instance is created.
 */
public class DefaultUserQueryManager implements UserQueryManager {
	private static Logger logger = Logger.getLogger("UserQueryMgr");
	protected static final String SQL_SELECT_CONSULTA =
			"SELECT * FROM accidentes.consultas WHERE idconsulta = ?";

	/**
	 * Looks up a query by name, ignoring case, among those of one user only.
	 */
	protected static final String SQL_SELECT_CONSULTA_BY_NAME =
			"SELECT * FROM accidentes.consultas WHERE lower(nombre) = lower(?) AND idUsuario = ?";

	/**
	 * Lists each id whose successor is absent, in ascending order, so the first row is the last id
	 * of the lowest unbroken run that starts at 1; the EXISTS on id 1 returns no rows when id 1
	 * itself is free. With ids 1, 2, 3 and 5 the rows are 3 and 5, and getIdLibre returns 4.
	 */
	private final String SQL_ID_LIBRE =
	    "SELECT t1.idconsulta " +
	    "FROM accidentes.consultas t1 " +
	    "WHERE NOT EXISTS (SELECT t2.idconsulta " +
	                     "FROM accidentes.consultas t2 " +
	                     "WHERE t2.idconsulta = t1.idconsulta + 1) " +
	    "AND EXISTS (SELECT t3.idconsulta " +
	               "FROM accidentes.consultas t3 " +
	               "WHERE t3.idconsulta = 1) " +
	    "ORDER BY t1.idconsulta";

	private I18nManager i18nManager = ToolsLocator.getI18nManager();
	private SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
	private DataManager dataManager = DALLocator.getDataManager();
	private AccidentRateManager manager = AccidentRateLocator.getManager();

	private static final String SQL_SELECT_LASTMOD_CONSULTA =
			"SELECT usermod, lastmod FROM accidentes.consultas WHERE idconsulta = ?";

	protected static final String SQL_INSERT_CONSULTA =
			"INSERT INTO accidentes.consultas (" +
				"idconsulta, idusuario, nombre, publica, consulta, usermod, lastmod" +
			") VALUES (" +
				"?, ?, ?, ?, ?, ?, ?)";

	protected static final String SQL_UPDATE_CONSULTA =
			"UPDATE accidentes.consultas SET " +
				"idconsulta = ?, " +
				"idusuario = ?, " +
				"nombre = ?, " +
				"publica = ?, " +
				"consulta = ?, " +
				"usermod = ? , " +
				"lastmod = ? " +
			"WHERE idconsulta = ?";

	protected static final String SQL_DELETE_CONSULTA =
			"DELETE FROM accidentes.consultas WHERE idconsulta = ?";

	/**
	 * The XML in column consulta supplies the structure, then the row's own columns overwrite the
	 * name, owner and public flag read from the XML and add the id and usermod.
	 */
	public UserQuery getUserQuery(Feature rs, DBTables tablasDisponibles) throws Exception {

		UserQuery userQuery = null;

		userQuery = getFromXML(rs.getString("consulta"), tablasDisponibles);
		userQuery.setIdConsulta(rs.getInt("idconsulta"));
		userQuery.setNombre(rs.getString("nombre"));
		userQuery.setOwner(rs.getString("idusuario"));
		userQuery.setPublica(rs.getBoolean("publica"));
		userQuery.setUserMod(rs.getString("usermod"));

		return userQuery;
	}

	// Doubles single quotes so a value can be placed inside an SQL string literal
	private static String escapeSQL(Object value) {
		// A null value comes back as null, which the callers' string concatenation then writes as
		// the text null.
		if (value == null)
			return null;
		return value.toString().replace("'", "''");
	}

	/**
	 * With saveAs false the query's existing row is updated under its own id, and only its owner
	 * may do that; with saveAs true a new row is inserted under a fresh id, owned by the current
	 * user. Returns true, or throws the error to the caller.
	 */
	public boolean saveUserQuery(UserQuery userQuery, boolean saveAs) throws Exception {
		Integer idConsulta = null;
		String sql;
		try {
			boolean bNuevaConsulta = (userQuery.getIdConsulta() == null);
			sql = "";

			// The modifying user and time are stamped before either branch, so both statements
			// carry them.
			userQuery.setUserMod(identityManager.getCurrentIdentity().getID());
			userQuery.setLastMod(new Timestamp(Calendar.getInstance().getTime().getTime()));

			if(!saveAs) {
				// The owner is compared exactly with the current identity's ID; a query with a
				// null owner would throw a NullPointerException here.
				if (!userQuery.getOwner().equals(identityManager.getCurrentIdentity().getID())) {
					throw new Exception(i18nManager.getTranslation("msg_info_userquerymgr_no_propietario"));
				}
				idConsulta = userQuery.getIdConsulta();
				// Every value goes in as a quoted string literal, including the id and the boolean
				// (written as true or false), so the database converts them to the column types.
				// The timestamp is written through Timestamp.toString, in the form yyyy-mm-dd
				// hh:mm:ss.fffffffff.
				sql =  "UPDATE accidentes.consultas SET " +
						"idconsulta = '" + idConsulta +"', " +
						"idusuario = '" + escapeSQL(userQuery.getOwner()) +"', " +
						"nombre = '" + escapeSQL(userQuery.getNombre()) + "', " +
						"publica = '" + userQuery.isPublica() + "', " +
						"consulta = '" + escapeSQL(userQuery.toXML()) + "', " +
						"usermod = '" + escapeSQL(userQuery.getUserMod()) + "' , " +
						"lastmod = '" + userQuery.getLastMod() + "' " +
					"WHERE idconsulta = '" + idConsulta + "'";

			} else {
				// Checks whether the current user already owns a query with this name. The filter
				// compares the name with a plain =, without the lower() used in
				// SQL_SELECT_CONSULTA_BY_NAME.
				FeatureStore featStore = manager.getFeatureStore("accidentes","consultas");
				FeatureQuery featureQuery = featStore.createFeatureQuery();
				StringBuilder expression = new StringBuilder();
				expression.append("nombre");
				expression.append("=");
				expression.append("'"+escapeSQL(userQuery.getNombre())+"'");
				expression.append(" AND ");
				expression.append("idusuario");
				expression.append("=");
				expression.append("'"+escapeSQL(identityManager.getCurrentIdentity().getID())+"'");
				featureQuery.addFilter(dataManager.createExpresion(expression.toString()));
				FeatureSet featureSet =  featStore.getFeatureSet(featureQuery);
				// Any match aborts the save, with the name and user ID passed as parameters to the
				// translated message.
				if ( featureSet.getSize() > 0){
					String[] params={userQuery.getNombre(),identityManager.getCurrentIdentity().getID()};
					featStore.dispose();
					throw new Exception(userQuery.getNombre() + ": " + i18nManager.getTranslation("msg_info_userquerymgr_duplicado", params));
				}
				featureSet.dispose();

				// The free id is chosen just before the INSERT is built, from the table's current
				// contents.
				idConsulta = getIdLibre();
				// The owner is reset, so saving a copy of another user's public query makes the
				// copy the current user's.
				userQuery.setOwner(identityManager.getCurrentIdentity().getID());
				sql = "INSERT INTO accidentes.consultas (" +
						"idconsulta, idusuario, nombre, publica, consulta, usermod, lastmod" +
					") VALUES (" + "'" + idConsulta + "'" +  ", " + "'" + escapeSQL(userQuery.getOwner()) +  "'" + ", "
								 + "'" + escapeSQL(userQuery.getNombre()) + "'" + ", " + "'" + userQuery.isPublica() + "'" + ", "
								 + "'" + escapeSQL(userQuery.toXML()) + "'" + ", " + "'" +  escapeSQL(userQuery.getUserMod()) + "'" + ", " + "'" +  userQuery.getLastMod() + "')";
			}
			// Both branches reach here with sql filled, and the manager runs it against the
			// consultas store.
			manager.getFeatureStore("accidentes", "consultas", sql, true);

		} catch (Exception e) {
			// The "duplicate" and "not owner" errors reach the editor, which shows them.
			throw e;
		}

		return true;

	}

	public boolean deleteUserQuery(Integer idConsulta) throws Exception {
		return true;
	}

	/**
	 * Builds the SELECT from the query's parts. It gives one table in plain form, or else a chain
	 * of joins, each nested in parentheses. Then come the optional WHERE expression, used as it
	 * is, and the optional ORDER BY.
	 */
	public String toSQL(UserQuery userQuery) {

		StringBuffer sbSQL = new StringBuffer();
		DBTables tablas = userQuery.getTables();
		DBFields fields = userQuery.getCampos();

		DBTable tabla = null;
		DBField field = null;
		DBTableLink enlace = null;

		sbSQL.append("SELECT ");

		// Los campos
		int i = 0;
		for(i = 0; i < fields.getCount(); i++) {
			field = fields.get(i);
			sbSQL.append(field.getNameWithTableAlias());
			// A field's alias must not be null; an empty alias writes the column under its own
			// name.
			if(!field.getAlias().equals(""))
				sbSQL.append(" as " + field.getAlias());
			if(i < fields.getCount() - 1)
				sbSQL.append(", ");
		}

		sbSQL.append(" FROM ");
		// Remembers where the FROM list starts, so each join can put an opening parenthesis there;
		// text before this point never changes, so the position stays valid.
		int indiceFROM = sbSQL.length();
		if(tablas.getCount() == 1) {
			tabla = (DBTable)tablas.get(0);
			sbSQL.append(tabla.getFullName() + " " + tabla.getAlias() + " ");
		}
		else {
			// Two links, A to B inner and B to C left, give: FROM ((a A INNER JOIN b B ON c1) LEFT
			// JOIN c C ON c2). Only the first link's origin table is written; each later link adds
			// only its linked table, so its origin has to be a table already in the chain.
			for(i = 0; i < userQuery.getNumeroEnlaces(); i++) {
				enlace = userQuery.getEnlace(i);

				sbSQL.insert(indiceFROM, "(");
				if(i == 0) {
					tabla = enlace.getTablaOrigen();
					sbSQL.append(tabla.getFullName() + " " + tabla.getAlias() + " ");
				}
				// A restrictive link becomes an INNER JOIN, any other a LEFT JOIN.
				sbSQL.append(enlace.isRestrictivo().booleanValue() ? "INNER JOIN" : "LEFT JOIN");

				tabla = enlace.getTablaEnlazada();
				sbSQL.append(" " + tabla.getFullName() + " " + tabla.getAlias() + " ON " + enlace.getCriterio());
                sbSQL.append(") ");
			}
		}

		String expresion  = userQuery.getExpresion();
		if(expresion != null && !expresion.equals("")) {
			sbSQL.append("WHERE " + expresion + " ");
		}

		DBFields camposOrdenacion = userQuery.getCamposOrdenacion();
		if(camposOrdenacion.getCount() > 0) {
			sbSQL.append("ORDER BY ");
			for(i = 0; i < camposOrdenacion.getCount(); i++) {
				field = camposOrdenacion.get(i);
				sbSQL.append(field.getNameWithTableAlias());
				if(i < camposOrdenacion.getCount() - 1)
					sbSQL.append(", ");
			}
			// The direction is written once, after the last sort field, as in ORDER BY A.x, B.y
			// DESC.
			sbSQL.append(userQuery.isOrdenAscendente() ? " ASC" : " DESC");
		}

		return sbSQL.toString();
	}

	/**
	 * Parses the sections in dependency order: tables first, then joins and fields against those
	 * tables, then sort fields against the parsed fields.
	 */
	public UserQuery getFromXML(String xml, DBTables tablasDisponibles) {
		UserQuery userQuery = createUserQuery();
		XMLParser parser = new XMLParser(xml);
		String value = null;

		userQuery.setNombre(parser.getValue("name", true));
		userQuery.setOwner(parser.getValue("owner", true));
		value = parser.getValue("public", true);
		// The query is public only when the text is exactly true; a missing or different value
		// gives false.
		userQuery.setPublica(new Boolean(value != null && value.equals("true")));
		// Tables come from the available list and take the alias stored in the XML; joins and
		// fields are then matched by schema, name and alias within this query's own tables.
		userQuery.setTables(getTablesFromXML(parser.getValue("tables", true), tablasDisponibles, false));
		userQuery.setEnlaces(getJoinsFromXML(parser.getValue("joins", true), userQuery.getTables()));
		userQuery.setCampos(getFieldsFromXML(parser.getValue("fields", true), userQuery.getTables()));
		userQuery.setExpresion(parser.getValue("expresion", true));
		userQuery.setCamposOrdenacion(getSortFieldsFromXML(parser.getValue("sortfields", true), userQuery.getCampos(), userQuery.getTables()));
		// Any sort type other than asc, in any case, gives descending order.
		userQuery.setOrdenAscendente(parser.getValue("sorttype").equalsIgnoreCase("asc"));
		return userQuery;
	}

	/**
	 * Reads table elements until getValue returns an empty string. A table that cannot be resolved
	 * is left out of the result, after getTableFromXML has shown its warning.
	 */
	private DBTables getTablesFromXML(String xml, DBTables tablasDisponibles, boolean tenerEnCuentaAlias) {
		DBTables tablas = createDBTables(new Object[0]);
		DBTable tabla = null;

		XMLParser parser = new XMLParser(xml);
		String xmlTabla = parser.getValue("table", true);
		while(!xmlTabla.equals("")) {
			tabla = getTableFromXML(xmlTabla, tablasDisponibles, tenerEnCuentaAlias);
			if(tabla != null)
				tablas.add(tabla);
			xmlTabla = parser.getValue("table", true);
		}

		return tablas;
	}

	/**
	 * With tenerEnCuentaAlias the table is looked up by schema, name and alias and that instance
	 * is returned. Without it the lookup ignores the alias and a clone takes the stored alias, so
	 * the entry in tablasDisponibles keeps its own alias and one table can appear under several
	 * aliases.
	 */
	private DBTable getTableFromXML(String xml, DBTables tablasDisponibles, boolean tenerEnCuentaAlias) {
		DBTable tabla = null;
		XMLParser parser = new XMLParser(xml);

		String esquema = parser.getValue("schema");
		String nombre = parser.getValue("tablename");
		String alias = parser.getValue("tablealias");

		if(tenerEnCuentaAlias)
			tabla = tablasDisponibles.get(esquema, nombre, alias);
		else {
			tabla = (DBTable)tablasDisponibles.get(esquema, nombre);
			if(tabla != null) {
				tabla = (DBTable)tabla.clone();
				tabla.setAlias(alias);
			}
		}

		// An unresolved table raises a modal warning on the main frame that names it as
		// schema.name alias, with the dot and the alias left out when they are empty, and then
		// null is returned.
		if(tabla == null) {
			String msg = i18nManager.getTranslation("msg_UserQuery_invalidtable");
			String idTabla = esquema;
			if(!idTabla.equals(""))
				idTabla += ".";
			idTabla += nombre;
			if(!alias.equals(""))
				idTabla += " " + alias;
			JOptionPane.showMessageDialog((Component)PluginServices.getMainFrame(), msg + " \"" + idTabla + "\"!", "UserQueryMgr", JOptionPane.WARNING_MESSAGE);
		}

		return tabla;
	}

	/**
	 * One parser is reused for each join through setXML. A link is added even when one of its
	 * tables could not be resolved and so is null.
	 */
	private List<DBTableLink> getJoinsFromXML(String xml, DBTables tablasConsulta) {
		List<DBTableLink> enlaces = new ArrayList<DBTableLink>();
		DBTableLink enlace = null;

		XMLParser parser = new XMLParser(xml);
		XMLParser parserEnlace = new XMLParser("");
		String xmlJoin = parser.getValue("join", true);
		while(!xmlJoin.equals("")) {
			parserEnlace.setXML(xmlJoin);

			enlace = new DefaultDBTableLink(this);
			enlace.setTablaOrigen(getTableFromXML(parserEnlace.getValue("table"), tablasConsulta, true));
			enlace.setTablaEnlazada(getTableFromXML(parserEnlace.getValue("tablejoinned"), tablasConsulta, true));
			enlace.setCriterio(parserEnlace.getValue("criterio"));
			// Only the type inner, in any case, makes the link restrictive.
			enlace.setRestrictivo(parserEnlace.getValue("tipo").equalsIgnoreCase("inner"));

			enlaces.add(enlace);

			xmlJoin = parser.getValue("join", true);
		}
		return enlaces;
	}

	/**
	 * A field whose table cannot be resolved is skipped. The type must be numeric text, or
	 * Integer.parseInt throws a NumberFormatException.
	 */
	private DBFields getFieldsFromXML(String xml, DBTables tablasConsulta) {
		DBFields fields = new DefaultDBFields();
		DBTable table = null;
		DBField field = null;

		XMLParser parser = new XMLParser(xml);
		XMLParser parserField = new XMLParser("");
		String value = null;
		String xmlField = parser.getValue("field", true);
		while(!xmlField.equals("")) {
			parserField.setXML(xmlField);

			table = getTableFromXML(parserField.getValue("table", true), tablasConsulta, true);
			if(table != null) {
				field = new DefaultDBField();
				field.setName(parserField.getValue("name"));
				field.setAlias(parserField.getValue("alias"));
				field.setTable(table);
				value = parserField.getValue("type");
				field.setType(Integer.parseInt(value));
				fields.add(field);
			}
			xmlField = parser.getValue("field", true);
		}

		return fields;
	}

	/**
	 * Sort fields are matched to the field instances already parsed, by table, name and alias, so
	 * a sort field not among the selected fields is dropped.
	 */
	private DBFields getSortFieldsFromXML(String xml, DBFields camposConsulta, DBTables tablasConsulta) {
		DBFields fields = new DefaultDBFields();
		DBTable table = null;
		DBField field = null;

		XMLParser parser = new XMLParser(xml);
		XMLParser parserField = new XMLParser("");
		String value = null;
		String xmlField = parser.getValue("field", true);
		while(!xmlField.equals("")) {
			parserField.setXML(xmlField);

			table = getTableFromXML(parserField.getValue("table", true), tablasConsulta, true);
			if(table != null) {
				field = (DBField)camposConsulta.get(table, parserField.getValue("name"), parserField.getValue("alias"));
				if(field != null)
					fields.add(field);
			}

			xmlField = parser.getValue("field", true);
		}

		return fields;

	}


	/**
	 * Returns one more than the first id from SQL_ID_LIBRE. If no row comes back, or if reading
	 * the rows throws a DataException, which is printed, it returns 1.
	 */
	private Integer getIdLibre() throws SQLException{
		FeatureStore featStore = manager.getFeatureStore("accidentes","consultas", this.SQL_ID_LIBRE);

		DisposableIterator rs = null;
		try {
			rs = featStore.getFeatureSet().fastIterator();
			if(rs.hasNext()) {
				Feature feat = (Feature)rs.next();
				return new Integer(feat.getInt(0) + 1);

			}
		} catch (DataException e) {
			e.printStackTrace();
		}

		// No row comes back only when id 1 is free: the first query gets 1.
		return new Integer(1);

	}

	private void comprobarCambios(UserQuery userQuery) throws SQLException {
	}


	/**
	 * Lists every table outside information_schema and pg_catalog, ordered by schema and name,
	 * with the table name as its alias. getFieldsFromTable fills each table's columns, which runs
	 * one more query per table. A failure is logged or printed, and the tables read so far are
	 * returned.
	 */
	public DBTables getTables() {
		DBTables tables = new DefaultDBTables();
		DataStoreParameters connection = getConnectionParams();
		if (connection != null) {
			try {

				JDBCStoreParameters jdbcConn = (JDBCStoreParameters) connection;
				jdbcConn.setSchema("information_schema");
				jdbcConn.setTable("tables");
				String sql = "SELECT * FROM information_schema.tables WHERE table_schema != 'information_schema'  " +
						"AND table_schema != 'pg_catalog' ORDER BY table_schema,table_name";
				jdbcConn.setSQL(sql);
				DataManager dataManager = DALLocator.getDataManager();
				FeatureStore permisos = (FeatureStore) dataManager.openStore("PostgreSQL", jdbcConn);
				DisposableIterator it = permisos.getFeatureSet().fastIterator();

				while (it.hasNext()) {
					Feature feat = (Feature) it.next();
					String esquema = feat.getString("table_schema");
					String name = feat.getString("table_name");
					String alias = feat.getString("table_name");
					DBTable table = new DefaultDBTable(esquema, name, alias);
					// Recuperar su lista de campos
					getFieldsFromTable(table);
					tables.add(table);
				}
				// The iterator and store are released only after every row has been read.
				it.dispose();
				permisos.dispose();

			} catch (ValidateDataParametersException e) {
				logger.debug("Error validating data parameters: ", e);
			} catch (InitializeException e) {
				logger.debug("Error initializating: ", e);
				e.printStackTrace();
			} catch (ProviderNotRegisteredException e) {
				logger.debug("Provider not registered: ", e);
			} catch (DataException e) {
				e.printStackTrace();
			}
		} else
			logger.debug("Failed to make connection!");
		return tables;


	}

	/**
	 * Adds each column whose data_type, with spaces turned to underscores and upper-cased, matches
	 * a java.sql.Types constant name. Integer becomes INTEGER; character varying becomes
	 * CHARACTER_VARYING, which the extra entries map to the VARCHAR code. A name with no such
	 * constant, such as DOUBLE_PRECISION, leaves its column out. Columns are added in
	 * ordinal_position order.
	 */
	public void getFieldsFromTable(DBTable table) {
		DataStoreParameters connection = getConnectionParams();
		Map<String, Integer> jdbcMappings = getAllJdbcTypeNames();
		// character varying and text have no Types constant of their own, so both are given the
		// VARCHAR code.
		if (jdbcMappings.containsKey("VARCHAR")) {
			jdbcMappings.put("CHARACTER_VARYING", jdbcMappings.get("VARCHAR"));
			jdbcMappings.put("TEXT", jdbcMappings.get("VARCHAR"));
		}

		if (connection != null) {
			try {

				JDBCStoreParameters jdbcConn = (JDBCStoreParameters) connection;
				jdbcConn.setSchema("information_schema");
				jdbcConn.setTable("columns");
				String sql = "SELECT * FROM information_schema.COLUMNS WHERE table_schema = '" + escapeSQL(table.getSchema())
							+ "' AND table_name = '" + escapeSQL(table.getName()) + "' " +
								"ORDER BY ordinal_position";
				jdbcConn.setSQL(sql);
				DataManager dataManager = DALLocator.getDataManager();
				FeatureStore permisos = (FeatureStore) dataManager.openStore("PostgreSQL", jdbcConn);
				DisposableIterator it = permisos.getFeatureSet().fastIterator();
				while (it.hasNext()) {
					Feature feat = (Feature) it.next();

					String typename = feat.getString("data_type");
					typename = typename.replaceAll(" ", "_").toUpperCase();

					if (jdbcMappings.containsKey(typename)) {

						int type = jdbcMappings.get(typename);
						String name = feat.getString("column_name");
						String alias = feat.getString("column_name");

						table.addField(name, alias, type);
					}

				}
				it.dispose();
				permisos.dispose();
			} catch (ValidateDataParametersException e) {
				logger.debug("Error validating data parameters: ", e);
			} catch (InitializeException e) {
				logger.debug("Error initializating: ", e);
				e.printStackTrace();
			} catch (ProviderNotRegisteredException e) {
				logger.debug("Provider not registered: ", e);
			} catch (DataException e) {
				e.printStackTrace();
			}
		} else
			logger.debug("Failed to make connection!");

	}

	/**
	 * Maps each public field name of java.sql.Types to its int code, for example VARCHAR to
	 * Types.VARCHAR. The fields are static, so get(null) reads them. A new map is built on each
	 * call, so entries added by a caller do not carry over to later calls.
	 */
	public Map<String, Integer> getAllJdbcTypeNames() {

	    Map<String, Integer> result = new HashMap<String, Integer>();

	    for (Field field : Types.class.getFields()) {
	        try {
				result.put(field.getName(), (Integer)field.get(null));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
	    }

	    return result;
	}


	/**
	 * All metadata queries get their connection from AccidentCatalogLocator's manager; getTables
	 * and getFieldsFromTable do nothing but log when it returns null.
	 */
	public DataStoreParameters getConnectionParams(){
		return AccidentCatalogLocator.getManager().getConnectionParams();
	}


	/**
	 * getFromXML builds each parsed query through this factory; the manager is passed in so the
	 * query can reach it later.
	 */
	public UserQuery createUserQuery() {
		return new DefautUserQuery(this);
	}


	public DBTableLink createDBTableLink() {
		return new DefaultDBTableLink(this);
	}

	public DBTables createDBTables(Object[] array) {
		return new DefaultDBTables(array);
	}

	public DBFields createDBFields(Object[] array) {
		return new DefaultDBFields(array);
	}

}
