/*
 * Keeps an ordered list of DBField objects and finds fields in it in three ways: by position, by
 * any textual identifier a field accepts, or by exact unquoted name and alias together with the
 * owning table. DefaultDBTable creates one list per table and adds columns through add(name,
 * alias, type, table), which builds a DefaultDBField. Lookups scan in insertion order and return
 * the first match, so a later field that would also match is not returned.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import java.util.ArrayList;
import java.util.Iterator;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;

public class DefaultDBFields implements DBFields {

	private ArrayList<DBField> array = null;
	
	public DefaultDBFields ()
	{
		array = new ArrayList<DBField>();
	}
	
	/**
	 * Each element is cast to DBField, so any other kind of object in the array stops the
	 * constructor with a ClassCastException.
	 */
	public DefaultDBFields ( Object[] fields )
	{
		this();
		for ( int i=0; i<fields.length; i++ )
		{
			array.add((DBField)fields[i]);
		}
	}


	public boolean contains ( DBField field )
	{
		return array.contains(field);
	}
	
	/**
	 * Returns null for a null or empty name. Otherwise it returns the first field whose
	 * isIdentifiedBy accepts the name, which also admits quoted forms and forms qualified with
	 * table or schema.
	 */
	public DBField get ( String name ) {
		DBField field = null;
		
		if ( name == null || name.equals("") )
		    return null;
		
		Iterator<DBField> it = array.listIterator();
		while ( it.hasNext() ) {
			field = it.next();
			if ( field.isIdentifiedBy(name) ) {
			    return field;
			}
		}
		return null;
	}

	
	public DBField get ( int index ) {
		return (DBField)array.get(index);
	}
	
	/**
	 * Name and alias must match the stored unquoted values exactly, case included. The owning
	 * table must then match on schema, name and alias, each compared with sameText.
	 */
	public DBField get ( DBTable tabla, String field, String fieldAlias ) {
	    DBField contrastado = null;
	    DBTable tablaAux = null;
	    
	    if ( field == null || field.equals("") )
		    return null;
	    
	    Iterator<DBField> it = array.listIterator();
		while ( it.hasNext() ) {
		    contrastado = (DBField)it.next();
		    if ( field.equals(contrastado.getNameWithoutInvertedCommas()) 
				 && fieldAlias.equals(contrastado.getAliasWithoutInvertedCommas()) ){
			tablaAux = contrastado.getTable();
			if ( sameText(tablaAux.getSchemaWithoutInvertedCommas(), tabla.getSchemaWithoutInvertedCommas()) 
				 && sameText(tablaAux.getNameWithoutInvertedCommas(), tabla.getNameWithoutInvertedCommas()) 
				 && sameText(tablaAux.getAliasWithoutInvertedCommas(), tabla.getAliasWithoutInvertedCommas()) ){
				return contrastado;
			}
		    }
		}
		return null;
	}


	public int getCount() {
		return array.size();
	}


	public DBField add ( String name, String alias, int type, DBTable table ){
		DBField field = new DefaultDBField ( name, alias, type, table );
		array.add(field);
		return field;
	}
	
	public void add ( DBField field )
	{
		array.add(field);
	}
	
	public boolean remove ( DBField field ) {
		return array.remove(field);
	}


	public DBField remove ( int index ) {
		return (DBField)array.remove(index);
	}


	public void clear() {
		array.clear();		
	}

	/**
	 * Equality that tolerates null: sameText(null, null) is true and sameText(null, "x") is false.
	 */
	private static boolean sameText ( String a, String b ) {
		return a == null ? b == null : a.equals(b);
	}

}
