/*
 * Holds two parameterized PostgreSQL catalog queries, each bound first by schema name and then by
 * table name. One lists a table's columns with their type oid and type name, ordered by column
 * name. The other lists index columns with the index column count and the unique and primary-key
 * flags. Helpers map catalog type names to java.sql.Types codes and decide whether an identifier
 * must be written in double quotes.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import java.sql.PreparedStatement;
import java.sql.Types;

import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableManager;

/**
 * Clase gestora de las tablas de la BD.
 */
public class DefaultDBTableManager implements DBTableManager{
	
	private PreparedStatement stat = null;
	
	private PreparedStatement statIndexInfo = null;
	
	private boolean bCerrarConexionBD = false;
	

	
	final private String SQL_SELECT_FIELDS = "SELECT at.attname as field, "+
								 				     "at.atttypid as idtipo, "+
								 				     "t.typname as tipo "+
								 	"FROM ((pg_catalog.pg_namespace ns "+
								 		"LEFT JOIN pg_catalog.pg_class c ON ns.oid = c.relnamespace) "+
								 		"LEFT JOIN pg_catalog.pg_attribute at ON c.oid = at.attrelid) "+
								 		"LEFT JOIN pg_catalog.pg_type t ON at.atttypid = oid "+
								 	"WHERE ns.nspname = ? "+
								 		"AND c.relname = ? "+
								 	"order by at.attname";
	
	
	final private String SQL_SELECT_INDEX_INFO = "SELECT a.attname, a.attnum, "+
	        "c.indnatts, c.indisunique, "+
	        "c.indisprimary "+
	        "FROM ((pg_catalog.pg_index c "+
	        	"LEFT JOIN pg_catalog.pg_class t ON c.indrelid = t.oid) "+
	        	"LEFT JOIN pg_catalog.pg_namespace n ON t.relnamespace = n.oid) "+
	        	"LEFT JOIN "+
	        		" pg_catalog.pg_attribute a ON a.attrelid = t.oid AND "+
	        		"a.attnum = ANY(indkey) WHERE n.nspname = ? AND "+
	        		"t.relname = ?";

	
	

	public DefaultDBTableManager(){
	}
	
	public void loadFields(DBTable table) throws Exception{
	}
	
	private void loadIndexInfo(DBTable table) throws Exception{
	}
	
	
	/**
	 * Matches exact lowercase catalog names: "varchar", "varchar2" and "text" all map to VARCHAR,
	 * and "float8" maps to FLOAT; null or any other name, such as "int8", gives -1.
	 */
	private int getSQLType(String type){
		if(type==null)return -1;
		if(type.equals("varchar")|| type.equals("varchar2") || type.equals("text")){
			return Types.VARCHAR;
		}else if(type.equals("bool")){
			return Types.BOOLEAN;
		}else if(type.equals("date")){
			return Types.DATE;
		}else if(type.equals("time")){
			return Types.TIME;
		}else if(type.equals("float8")){
			return Types.FLOAT;
		}else if(type.equals("double")){
			return Types.DOUBLE;
		}else if(type.equals("int4")){
			return Types.INTEGER;
		}
		return -1;
	}
	

	public void dispose(){
	}
	
	/**
	 * Returns true when the identifier has a space, a dot or any uppercase letter, so "MyTable"
	 * and "a.b" give true while "my_table" gives false; null or blank input gives false.
	 */
	public static boolean comillasObligatorias(String id){
		if(id==null || id.trim().equals(""))return false;
		if(id.indexOf(' ')!=-1)return true;
		if(id.indexOf('.')!=-1)return true;
		if(!id.equals(id.toLowerCase()))return true;
		return false;
	}
}
