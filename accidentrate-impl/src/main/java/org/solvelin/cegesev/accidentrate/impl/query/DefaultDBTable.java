/*
 * Describes one database table by schema, name and alias, all stored without double quotes, and
 * owns the DefaultDBFields list of its columns. Each identifier can be read in three styles:
 * quoted only when DefaultDBTableManager.comillasObligatorias requires it, always quoted, or
 * exactly as stored. The full-name methods join schema and name with a dot in the same three
 * styles. Fields are created through addField so that each one points back to this table, and
 * clone rebuilds that list for a new table.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;

public class DefaultDBTable implements DBTable {
	
	private DBFields fields = null;
	private String schema = null;
	private String name = null;
	private String alias = null;
	
	
	public DefaultDBTable ( String name )
	{
		this(null, name, null);
	}
	
	public DefaultDBTable ( String name, String alias )
	{
		this(null, name, alias);
	}
	
	/**
	 * Each part is trimmed and stripped of every double quote before it is stored, so " \"Esq\" "
	 * becomes Esq. Null parts stay null, and the field list starts empty.
	 */
	public DefaultDBTable ( String schema, String name, String alias )
	{
		super();
		if ( schema != null )
		    schema = schema.trim().replaceAll("\"", "");
		this.schema = schema;
		if ( name != null )
		    name = name.trim().replaceAll("\"", "");
		this.name = name;
		if ( alias != null )
		    alias = alias.trim().replaceAll("\"", "");
		this.alias = alias;
		fields = new DefaultDBFields();
	}
	
	
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getName()
     */
	public String getName ( ) 
	{
	    // A null name gives null here, whereas DefaultDBField.getName gives an empty string for a
	    // null name.
	    if ( name == null )
	        return null;
	    if ( DefaultDBTableManager.comillasObligatorias(name) )
	        return "\"" + this.name + "\"";
	    return this.name;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getNameWithoutInvertedCommas()
     */
	public String getNameWithoutInvertedCommas ( )
	{
	    return this.name;
	}
	
	/**
	 * Quotes are added whether or not comillasObligatorias requires them; a null name stays null.
	 */
	public String getNameWithInvertedCommas ( )
    {
	    if ( name == null )
	        return null;
	    return "\"" + this.name + "\"";
    }
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getAlias()
     */
	public String getAlias ( ) 
	{
	    if ( alias == null )
	        return null;
	    if ( DefaultDBTableManager.comillasObligatorias(alias) )
	        return "\"" + this.alias + "\"";
	    return this.alias;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getAliasWithoutInvertedCommas()
     */
	public String getAliasWithoutInvertedCommas ( )
	{
	    return this.alias;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getAliasWithInvertedCommas()
     */
	public String getAliasWithInvertedCommas ( )
    {
	    if ( alias == null )
	        return null;
	    return "\"" + this.alias  + "\"";
    }
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getSchema()
     */
	public String getSchema ( ) 
	{
	    if ( schema == null )
	        return null;
	    if ( DefaultDBTableManager.comillasObligatorias(schema) )
	        return "\"" + this.schema + "\"";
	    return this.schema;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getSchemaWithoutInvertedCommas()
     */
	public String getSchemaWithoutInvertedCommas ( )
	{
	    return this.schema;
	}
	

	public String getSchemaWithInvertedCommas ( )
    {
	    if ( schema == null )
	        return null;
	    return "\"" + this.schema + "\"";
    }

	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getFields()
     */
	public DBFields getFields ( )
	{
		return fields;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getFullName()
     */
	public String getFullName ( )
	{
	    // The schema comes first, and the dot is added only if something was already written. A
	    // table without a schema therefore gives just its name. For example, schema ventas and
	    // name pedidos give ventas.pedidos, with quotes around a part only where
	    // comillasObligatorias requires them.
	    StringBuffer sbFullName = new StringBuffer();
	    if ( this.schema != null )
	        sbFullName.append(this.getSchema());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    if ( this.name != null )
	        sbFullName.append(this.getName());
	    return sbFullName.toString();
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getFullNameWithInvertedCommas()
     */
	public String getFullNameWithInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( this.schema != null )
	        sbFullName.append(this.getSchemaWithInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    if ( this.name != null )
	        sbFullName.append(this.getNameWithInvertedCommas());
	    return sbFullName.toString();
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#getFullNameWithoutInvertedCommas()
     */
	public String getFullNameWithoutInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( this.schema != null )
	        sbFullName.append(this.getSchemaWithoutInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    if ( this.name != null )
	        sbFullName.append(this.getNameWithoutInvertedCommas());
	    return sbFullName.toString();
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#addField(java.lang.String, java.lang.String, int)
     */
	public DBField addField ( String name, String alias, int type )
	{
		// Passing this table as the owner lets the qualified-name getters of the new field read
		// this table's schema, name and alias.
		return fields.add(name, alias, type, this);
	}
	
	public void removeFields ( )
	{
		fields.clear();
	}
	

	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTable#clone()
     */
	public DBTable clone ( )
	{
		// The copy gets a new, empty field list, and every field is rebuilt for it instead of
		// being shared with this table.
		DBTable clon =  new DefaultDBTable(this.schema, this.name, this.alias);
		DBField field = null;
		DBField copy = null; 
		for ( int i=0; i<fields.getCount(); i++ )
		{
			field = fields.get(i);
			// getName may add quotes, but DefaultDBField.setName removes them again, so the copy
			// keeps the same unquoted name. getAlias returns an empty string for a null alias, so
			// such a copy has an empty alias rather than null.
			copy = clon.addField(field.getName(), field.getAlias(), field.getType());
			copy.setPrimaryKey(field.isPrimaryKey());
			copy.setUniqueKey(field.isUniqueKey());
		}
		return clon;
	}


	/**
	 * Establece el alias de la tabla.
	 * @param alias the alias to set
	 */
	public void setAlias ( String alias ) {
	    // Stores the value as given, without the trimming and quote removal that the constructor
	    // applies.
	    this.alias = alias;
	}


	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString ( )
	{
		return getFullName();
	}
	
	/** 
	 * Devuelve la tabla en formato xml con el esquema, nombre y alias.
	 * NO INCLUYE LOS CAMPOS
	 * @return
	 */
	public String toXML ()
	{
		// Fields are not written. A null schema, name or alias appears as the text null, because
		// the value is joined by string concatenation.
		StringBuffer sbXML = new StringBuffer();
		sbXML.append("<table>");
		sbXML.append("<schema>" + this.schema + "</schema>");
		sbXML.append("<tablename>" + this.name + "</tablename>");
		sbXML.append("<tablealias>" + this.alias + "</tablealias>");
		sbXML.append("</table>");
		return sbXML.toString();
	}
	

}
