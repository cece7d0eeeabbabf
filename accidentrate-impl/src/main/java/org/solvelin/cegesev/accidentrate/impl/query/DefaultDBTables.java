/*
 * Keeps the tables of a query in insertion order and finds one by alias or name, by schema and
 * name, by schema, name and alias, or by position. Every lookup returns the first match in list
 * order. getTables hands out the internal list itself, so changes made through it change this
 * collection. getField searches the tables in the same order for a field.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTables;

/**
 * Esta clase servirá para controlar las tablas utilizadas en una consulta.
 */
public class DefaultDBTables implements DBTables{
	private ArrayList<DBTable> array = null;
	
	public DefaultDBTables(){
		array = new ArrayList<DBTable>();
	}
	
	/**
	 * Each element is cast to DefaultDBTable, so an element of any other type throws
	 * ClassCastException, and a null array throws NullPointerException.
	 */
	public DefaultDBTables(Object[] tables){
		this();
		for(int i=0; i<tables.length; i++){
			array.add((DefaultDBTable)tables[i]);
		}
	}
	
	public boolean contains(DBTable table){
		return array.contains(table);
	}
	
	public List<DBTable> getTables(){
		return array;
	}
	
	/**
	 * Trims the key and removes every double quote, then compares it case-insensitively with each
	 * table's full name before its alias; "\"Accidents\"" becomes Accidents and matches a table
	 * whose full name is accidents.
	 */
	public DBTable get(String aliasOrName){
		DBTable table = null;
		if(aliasOrName==null || aliasOrName.equals(""))return null;
		//Quitamos las comillas dobles
		aliasOrName = aliasOrName.trim().replaceAll("\"", "");
		//Devolvemos la tabla especificada
		Iterator<DBTable> it = array.listIterator();
		while(it.hasNext()){
			table = (DBTable)it.next();
			if(aliasOrName.equalsIgnoreCase(table.getFullNameWithoutInvertedCommas())){
				return table;
			}if(aliasOrName.equalsIgnoreCase(table.getAliasWithoutInvertedCommas())){
				return table;
			}
		}
		return null;
	}
	
	public DBTable get(String schema, String name) {
		DBTable table = null;
		Iterator<DBTable> it = array.listIterator();
		while(it.hasNext()){
			table = (DBTable)it.next();
			// The comparison is case-sensitive and the key is used as given; Objects.equals lets a
			// null schema match a table whose schema is null.
			if(Objects.equals(table.getSchemaWithoutInvertedCommas(), schema) &&
				table.getNameWithoutInvertedCommas().equals(name)){
				return table;
			}
		}
		return null;
	}
	
	public DBTable get(String schema, String name, String alias) {
		DBTable table = null;
		Iterator<DBTable> it = array.listIterator();
		while(it.hasNext()){
			table = (DBTable)it.next();
			if(Objects.equals(table.getSchemaWithoutInvertedCommas(), schema) &&
				table.getNameWithoutInvertedCommas().equals(name)&&
				Objects.equals(table.getAliasWithoutInvertedCommas(), alias)){
				return table;
			}
		}
		return null;
	}
	
	public DBTable get(int index){
		return array.get(index);
	}
	
	public int getCount(){
		return array.size();
	}
	
	public DBTable getByAlias(String alias) {
		DBTable table = null;
		if(alias==null || alias.equals(""))return null;
		//Quitamos las comillas dobles
		alias = alias.trim().replaceAll("\"", "");
		//Devolvemos la tabla especificada
		Iterator<DBTable> it = array.listIterator();
		while(it.hasNext()){
			table = (DBTable)it.next();
			if(alias.equalsIgnoreCase(table.getAliasWithoutInvertedCommas())){
				return table;
			}
		}
		return null;
	}
	
	
	public void add(DBTable table){
		array.add(table);
	}
	
	public boolean remove(DBTable table){
		return array.remove(table);
	}
	
	
	/**
	 * The key goes unchanged, with no trimming or quote removal, to each table's field collection,
	 * and the first non-null result is returned.
	 */
	public DBField getField(String aliasOrName) {
		DBField field = null;
		DBTable table = null;
		if(aliasOrName==null || aliasOrName.equals(""))return null;
		//Devolvemos el primer campo encontrado en las tablas
		Iterator<DBTable> it = array.listIterator();
		while(it.hasNext()){
			table = (DBTable)it.next();
			field = (DBField)table.getFields().get(aliasOrName);
			if(field!=null)return field;
		}
		return null;
	}

	public void clear() {
		array.clear();		
	}
}
