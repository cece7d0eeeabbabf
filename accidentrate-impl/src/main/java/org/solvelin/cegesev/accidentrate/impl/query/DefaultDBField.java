package org.solvelin.cegesev.accidentrate.impl.query;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.EnumTipoDatoResumido;

/**
 * A column of a DBTable. Name and alias are stored without double quotes. The plain getters quote
 * them only when DefaultDBTableManager.comillasObligatorias asks for it, the InvertedCommas
 * variants always quote, and the WithoutInvertedCommas variants return the stored value, which may
 * be null.
 */
public class DefaultDBField implements DBField{
	
	private String name = null;
	private String alias = null;
	/**
	 * -1 means no JDBC type has been set, and getClassForType then falls through to String.
	 */
	private int type = -1;
	private EnumTipoDatoResumido tipoResumido = EnumTipoDatoResumido.DESCONOCIDO; 
	private DBTable table = null;
	private boolean primaryKey = false;
	private boolean uniqueKey = false;
	
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getAlias()
     */
	public String getAlias ()
	{
	    // A missing alias gives an empty string, so a qualified variant with a table yields just
	    // "tabla." with nothing after the dot.
	    if ( alias == null )
	        return "";
	    if ( DefaultDBTableManager.comillasObligatorias(alias) )
	        return "\"" + alias + "\"";
		return alias;
	}
	
	public String getAliasWithInvertedCommas ()
	{
	    if ( alias == null )
	        return "";
	    return "\"" + alias + "\"";
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getAliasWithoutInvertedCommas()
     */
	public String getAliasWithoutInvertedCommas ( )
	{
	    // This returns null when no alias was set, unlike getAlias.
	    return alias;
	}
	
	
	public String getAliasWithTableName ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getFullName());
	    // The dot is added only if the table produced text, so a field without a table gives only
	    // its own alias.
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAlias());
	    return sbFullAlias.toString();
	}
	
	public String getAliasWithTableNameAndInvertedCommas ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getFullNameWithInvertedCommas());
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAliasWithInvertedCommas());
	    return sbFullAlias.toString();
	}
	
	public String getAliasWithTableNameAndWithoutInvertedCommas ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getFullNameWithoutInvertedCommas());
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAliasWithoutInvertedCommas());
	    return sbFullAlias.toString();
	}
	
	public String getAliasWithTableAlias ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getAlias());
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAlias());
	    return sbFullAlias.toString();
	}
	
	public String getAliasWithTableAliasAndInvertedCommas ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getAliasWithInvertedCommas());
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAliasWithInvertedCommas());
	    return sbFullAlias.toString();
	}
	
	public String getAliasWithTableAliasAndWithoutInvertedCommas ( )
	{
	    StringBuffer sbFullAlias = new StringBuffer();
	    if ( table != null )
	        sbFullAlias.append(table.getAliasWithoutInvertedCommas());
	    if ( sbFullAlias.length() > 0 )
	        sbFullAlias.append(".");
	    sbFullAlias.append(getAliasWithoutInvertedCommas());
	    return sbFullAlias.toString();
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setAlias(java.lang.String)
     */
	public void setAlias ( String alias )
	{
	    /* Si hay comillas, se eliminan */
	    if ( alias != null )
	        alias = alias.replaceAll("\"", "");
	 	// Quotes were stripped above, so the getters can re-add them consistently; for example,
	 	// "\"Año\"" is stored as Año.
	 	this.alias = alias;
	}
	
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getName()
     */
	public String getName ( )
	{
	    if ( name == null )
	        return "";
	    if ( DefaultDBTableManager.comillasObligatorias(name) )
	        return "\"" + name + "\"";
	    return this.name;
	}
	
	public String getNameWithInvertedCommas ( )
	{
	    if ( name == null )
	        return "";
	    return "\"" + name + "\"";
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getNameWithoutInvertedCommas()
     */
	public String getNameWithoutInvertedCommas ( )
	{
	    return name;
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setName(java.lang.String)
     */
	public void setName ( String name ) {
	    /* Si hay comillas, se eliminan */
	    if ( name != null )
	        name = name.replaceAll("\"", "");
		// Quotes were stripped above, so for example "\"Año\"" is stored as Año and getName
		// re-adds quotes only when they are required.
		this.name = name;
	}
	
	
	public String getNameWithTableName ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getFullName());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    // A field without a table gives just its name, and one with a table gives
	    // "esquema.tabla.campo" or "tabla.campo".
	    sbFullName.append(getName());
	    return sbFullName.toString();
	}
	
	public String getNameWithTableNameAndInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getFullNameWithInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    sbFullName.append(getNameWithInvertedCommas());
	    return sbFullName.toString();
	}
	
	public String getNameWithTableNameAndWithoutInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getFullNameWithoutInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    sbFullName.append(getNameWithoutInvertedCommas());
	    return sbFullName.toString();
	}
	
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getNameWithTableAlias()
     */
	public String getNameWithTableAlias ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getAlias());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    sbFullName.append(getName());
	    return sbFullName.toString();
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getNameWithTableAliasAndInvertedCommas()
     */
	public String getNameWithTableAliasAndInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getAliasWithInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    sbFullName.append(getNameWithInvertedCommas());
	    return sbFullName.toString();
	}
	
	public String getNameWithTableAliasAndWithoutInvertedCommas ( )
	{
	    StringBuffer sbFullName = new StringBuffer();
	    if ( table != null )
	        sbFullName.append(table.getAliasWithoutInvertedCommas());
	    if ( sbFullName.length() > 0 )
	        sbFullName.append(".");
	    sbFullName.append(getNameWithoutInvertedCommas());
	    return sbFullName.toString();
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getTable()
     */
	public DBTable getTable ( )
	{
		return table;
	}
	

	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setTable(org.solvelin.cegesev.accidentrate.query.DBTable)
     */
	public void setTable ( DBTable table )
	{
		this.table = table;
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getType()
     */
	public int getType()
	{
		return type;
	}
	
	public Class getClassForType ( )
	{
		// This maps a java.sql.Types code to the Java class of its values. Any code not listed,
		// including VARCHAR, BIGINT and the -1 of an empty field, maps to String.
		switch ( this.type )
		{
			//Boolean
			case java.sql.Types.BIT:
			case java.sql.Types.BOOLEAN:
				return Boolean.class;

			//Numeric
			case java.sql.Types.NUMERIC:
			// NUMERIC, FLOAT and DECIMAL all map to Double, so their values are held with double
			// precision.
			case java.sql.Types.FLOAT:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.DOUBLE:
			case java.sql.Types.REAL:
				return Double.class;

			case java.sql.Types.INTEGER:
			case java.sql.Types.SMALLINT:
				return Integer.class;

			//Date
			case java.sql.Types.DATE: 
				return Date.class; 
				
			case java.sql.Types.TIME: //Date
				return Time.class;
			case java.sql.Types.TIMESTAMP: //Date
				return Timestamp.class;
				
			//String
			case java.sql.Types.VARCHAR:
			default:
				return String.class;
		}
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setType(int)
     */
	public void setType ( int type )
	{
		this.type = type;
		// The summarised type is recomputed on every setType, so it always follows type.
		tipoResumido = EnumTipoDatoResumido.getTipoResumido(type);
	}
	

	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#getTipoResumido()
     */
	public EnumTipoDatoResumido getTipoResumido ( )
	{
	    return tipoResumido;
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#isPrimaryKey()
     */
	public boolean isPrimaryKey ( )
	{
		return primaryKey;
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setPrimaryKey(boolean)
     */
	public void setPrimaryKey ( boolean primaryKey )
	{
		this.primaryKey = primaryKey;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#isUniqueKey()
     */
	public boolean isUniqueKey ( )
	{
		return uniqueKey;
	}


	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#setUniqueKey(boolean)
     */
	public void setUniqueKey ( boolean uniqueKey )
	{
		this.uniqueKey = uniqueKey;
	}
	
	
	/**
	 * Constructor por defecto
	 * @param name
	 * @param alias
	 * @param type
	 * @param table
	 */
	public DefaultDBField ( String name, String alias, int type, DBTable table )
	{
		super();
		// This goes through the setters so quotes are stripped and tipoResumido is derived from
		// type.
		setName(name);
		setAlias(alias);
		setType(type);
		this.table = table;
	}
	
	
	/**
	 * Crea un campo vacío
	 */
	public DefaultDBField ( )
	{
		// Name and alias are empty strings rather than null, so getName and getAlias return "".
		this("", "", -1, null);
	}
	
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBField#isIdentifiedBy(java.lang.String)
     */
	public boolean isIdentifiedBy ( String posibleId )
	{
	    // A null or blank id never matches.
	    if ( posibleId == null || posibleId.trim().equals("") )
	        return false;
	    
	    /* POSIBILIDADES:	campo, "campo", tabla.campo, "tabla"."campo",
		 				esquema.tabla.campo, "esquema"."tabla"."campo",
		 				esquema."tabla".campo, "esquema"."tabla".campo,
		 				esquema.tabla."campo", esquema."tabla"."campo",
		 				"esquema".tabla."campo", "esquema".tabla."esquema"
						... */
	    
	    /* Descartamos desde un principio que el campo y la posible id sean iguales */
	    if ( posibleId.equals(this.getNameWithoutInvertedCommas()) )
	        return true;
	    
	    /* Comprobación por partes */
	    if ( comprobarIdPorPartes(posibleId, this.getNameWithInvertedCommas()) )
	        return true;
	    // This tries the quoted name, then tableAlias.name, then the full table name plus the
	    // name. Each form is expanded into every quoted and unquoted mix before comparing.
	    if ( comprobarIdPorPartes(posibleId, this.getNameWithTableAliasAndInvertedCommas()) )
	        return true;
	    // The full table name includes the schema when there is one, so "esquema.tabla.campo" can
	    // match here.
	    if ( comprobarIdPorPartes(posibleId, this.getNameWithTableNameAndInvertedCommas()) )
	        return true;
	    
	    // Comparison is exact and case sensitive, and posibleId is not trimmed.
	    return false;
	}
    
    
    /**
     * Comprueba si el id especificado se refiere a un campo concreto, comparando por partes
     * (nombre, tabla, esquema, tabla.nombre...)
     * NOTA: NO utilizar el alias solo, o con tabla (docencia.estudiosuniversitarios)
     * @param posibleId
     * @param idConComillas
     * @return Devuelve TRUE si coinciden, FALSE en otro caso
     */
    private boolean comprobarIdPorPartes ( String posibleId, String idConComillas )
    {
        String[] partesId = null;
        ArrayList<String> variantes = null;
        
        if ( posibleId == null || posibleId.trim().equals("") )
            return false;
        
        if ( idConComillas == null || idConComillas.trim().equals("") )
            return false;
        
        /* Partimos el identificador del campo desde las comillas */
        partesId = idConComillas.split("\"\\.\"");
        
        /* Añadimos las comillas que le faltan a cada parte */
        for ( int i=0; i<partesId.length; i++ )
        {
            // For example, "\"esq\".\"tab\".\"cam\"" split on "\".\"" gives ["\"esq", "tab",
            // "cam\""]. This loop restores the quotes to give ["\"esq\"", "\"tab\"", "\"cam\""].
            if ( partesId.length == 1 )
                break;
            else if ( i == 0 )
                partesId[i] += "\"";
            else if ( i == (partesId.length - 1) )
                partesId[i] = "\"" + partesId[i];
            else
                partesId[i] = "\"" + partesId[i] + "\"";
        }
        
        /* Generamos una lista con todas las posibles variantes de nombres */
        variantes= generarVariantesNombres(null, partesId, partesId.length-1);
        
        /* Comprobamos si alguno de ellos coincide con la posible id */
        for ( int i=0; i<variantes.size(); i++ )
        {
            // Only an exact string equal to one of the variants is accepted.
            if ( posibleId.equals(variantes.get(i)) )
                return true;
        }
        
        return false;
    }
    
    
    /**
     * Genera recursivamente todas las posibles variantes de nombres de campo en dbs,
     * suponiendo que todo esté con comillas, y sin comillas
     * @param variantesBase
     * @param partesId
     * @param index
     * @return
     */
    private ArrayList<String> generarVariantesNombres ( ArrayList<String> variantesBase, String[] partesId, int index )
    {
        // Variants are built from the last part (the field) back to the first. Each level prefixes
        // every earlier variant with this part, quoted and, if allowed, unquoted. For ["\"t\"",
        // "\"c\""] this yields "\"t\".\"c\"", "t.\"c\"", "\"t\".c" and "t.c", so n parts give up
        // to 2^n variants.
        ArrayList<String> variantes = new ArrayList<String>();
        /* aux para saber si podemos añadir la del nombre sin comillas como posibilidad */
        boolean parteSinComillasValida = false;
        /* nombre de esta parte, sin comillas */
        String parteIdSinComillas = partesId[index].substring(1,partesId[index].length()-1);
        
        // The substring above drops the first and last characters, which the caller made quotes. A
        // part that comillasObligatorias says needs quotes contributes only its quoted form.
        parteSinComillasValida = !(DefaultDBTableManager.comillasObligatorias(parteIdSinComillas));
        
        if ( variantesBase == null )
        {
            /* es el primero a evaluar, se añade directamente el nombre */
            variantes.add(partesId[index]);
            if ( parteSinComillasValida )
                variantes.add(parteIdSinComillas);
        }
        else
        {
            for ( int i=0; i<variantesBase.size(); i++ )
            {
                variantes.add(partesId[index] + "." + variantesBase.get(i));
                if ( parteSinComillasValida )
                    variantes.add(parteIdSinComillas + "." + variantesBase.get(i));
            }
        }
        
        /* Si no es el último en evaluar, llamamos de nuevo */
        if ( index > 0 )
            variantes = generarVariantesNombres(variantes, partesId, index - 1);
        
        return variantes;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString ( )
	{
		// This returns the raw stored name, without quotes or a table prefix.
		return getNameWithoutInvertedCommas();
	}
	
	/**
	 * Devuelve un XML con la configuración del campo
	 * @return
	 */
	public String toXML ( )
	{
		StringBuffer sbXML = new StringBuffer ();
		sbXML.append("<field>");
			if ( this.table != null )
				sbXML.append(table.toXML());
			// Values are written as stored, and an unset name or alias prints as "null". The table
			// element, if any, comes before them.
			sbXML.append("<name>" + this.name + "</name>");
			sbXML.append("<alias>" + this.alias + "</alias>");
			sbXML.append("<type>" + this.type + "</type>");
		sbXML.append("</field>");
		return sbXML.toString();
	}


}
