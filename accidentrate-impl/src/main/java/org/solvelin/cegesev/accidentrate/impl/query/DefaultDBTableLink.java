/*
 * Holds one join between two tables: the origin table, the joined table, the match criterion as
 * free text, and whether the join is restrictive. Each value is set through its own setter with no
 * checks, so any of them may be null. toString and toXML skip the parts that are null. toXML
 * always writes a tipo of inner or left, while toString marks only a restrictive join.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;

public class DefaultDBTableLink implements DBTableLink	{
	
	private DBTable tablaOrigen = null;
	private DBTable tablaEnlazada  = null;
	/* Criterio del match */
	private String criterio = null;
	/* <code>true</code> -> inner join, <code>false</code> -> left join, <code>null</code> -> desconocido */
	private Boolean restrictivo  = null;
	
	private UserQueryManager manager;
	/**
	 * toString appends this key exactly as written; no translated text is put in its place.
	 */
	private static final String LBL_RESTRICTIVO = "lbl_DTTableLink_restrictivo";
	
	public DefaultDBTableLink( UserQueryManager defaultUserQueryManager) {
		this.manager = defaultUserQueryManager;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#getCriterio()
     */
	public String getCriterio ( )
	{
		return criterio;
	}
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#setCriterio(java.lang.String)
     */
	public void setCriterio ( String criterio )
	{
		this.criterio = criterio;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#isRestrictivo()
     */
	public Boolean isRestrictivo ( )
	{
		// Returns the three-state value as stored, so a caller must check for null before unboxing
		// it.
		return restrictivo;
	}
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#setRestrictivo(java.lang.Boolean)
     */
	public void setRestrictivo ( Boolean restrictivo )
	{
		this.restrictivo = restrictivo;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#getTablaEnlazada()
     */
	public DBTable getTablaEnlazada ( )
	{
		return tablaEnlazada;
	}
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#setTablaEnlazada(org.solvelin.cegesev.accidentrate.query.DBTable)
     */
	public void setTablaEnlazada ( DBTable tablaEnlazada )
	{
		this.tablaEnlazada = tablaEnlazada;
	}
	
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#getTablaOrigen()
     */
	public DBTable getTablaOrigen ( )
	{
		return tablaOrigen;
	}
	/* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.DBTableLink#setTablaOrigen(org.solvelin.cegesev.accidentrate.query.DBTable)
     */
	public void setTablaOrigen ( DBTable tablaOrigen )
	{
		this.tablaOrigen = tablaOrigen;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString ( )
	{
		// Example: origin ventas.pedidos, joined table ventas.clientes, criterion a=b and
		// restrictive true give " >> ventas.pedidos -> ventas.clientes  [a=b]
		// lbl_DTTableLink_restrictivo". A false or null value adds nothing at the end.
		StringBuffer sbDatos = new StringBuffer(" >> ");
		if ( tablaOrigen != null )
			sbDatos.append(tablaOrigen.getFullName() + " -> ");
		if ( tablaEnlazada != null )
			sbDatos.append(tablaEnlazada.getFullName() + " ");
		if ( criterio != null )
			sbDatos.append(" [" + criterio + "] ");
		if ( restrictivo != null && restrictivo )
			sbDatos.append(LBL_RESTRICTIVO);
		return sbDatos.toString();
	}
	
	public String toXML ()
	{
		// Each table's toXML writes schema, name and alias but no fields, so the join XML does not
		// carry any columns. The criterion text is inserted as it is.
		StringBuffer sbXML = new StringBuffer();
		sbXML.append("<join>");
		if ( tablaOrigen != null )
			sbXML.append("<table>" + tablaOrigen.toXML() + "</table>");
		if ( tablaEnlazada != null )
			sbXML.append("<tablejoinned>" + tablaEnlazada.toXML() + "</tablejoinned>");
		if ( criterio != null )
			sbXML.append("<criterio>" + criterio + "</criterio>");
		// True writes inner; false and null (unknown) write left, as toString treats them alike.
		sbXML.append("<tipo>" + (Boolean.TRUE.equals(restrictivo) ? "inner" : "left") + "</tipo>");
		sbXML.append("</join>");
		return sbXML.toString();
	}

}
