/*
 * Declares a collection of DBTable objects for a query, with lookups by name, by schema and table,
 * by schema, table and alias, by position and by alias, plus add, remove, membership and clear.
 */
package org.solvelin.cegesev.accidentrate.query;

import java.util.List;

/**
 * Interfaz para una colección de DBTable.
 * 
 */
public interface DBTables {

	public boolean contains(DBTable table);

	public DBTable get(String name);

	public DBTable get(String schema, String table);

	public DBTable get(String schema, String table, String alias);

	public DBTable get(int index);

	public int getCount();

	public DBTable getByAlias(String alias);

	public void add(DBTable table);

	public boolean remove(DBTable object);

	public DBField getField(String table);

	public void clear();

	public List<DBTable> getTables();
}
