/*
 * Holds a user-defined query as mutable state: the tables it reads, the links joining them, the
 * selected fields, a filter expression string, the sort fields with their direction, and a name,
 * owner and public flag. Callers build the query through the add and set methods. removeTable
 * keeps the field lists consistent by pruning each selected or sort field that points at the
 * removed table. toXML serializes the whole state into a userquery element, and clear empties the
 * query contents while keeping the id, name, owner, public flag and sort direction.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;

/**
 * Consulta de usuario a la base de datos.
 * 
 *
 */
public class DefautUserQuery 
	extends TimestampEntity 	
	implements UserQuery {
	private Integer idConsulta = null;		// ID de la consulta en la base de datos.
	private String nombre = null;
	private String owner = null;
	private Boolean publica = false;
	private DBTables tablas = new DefaultDBTables();
	private DBFields campos = new DefaultDBFields();
	private String expresion = null;
	private DBFields camposOrdenacion = new DefaultDBFields();
	/**
	 * False by default, so toXML writes desc as the sort type unless setOrdenAscendente(true) is
	 * called.
	 */
	private boolean ordenAscendente = false;
	private List<DBTableLink> enlaces = new ArrayList<DBTableLink>();

	private UserQueryManager manager;
	
	// Constructor
	public DefautUserQuery(UserQueryManager umanager) {
		// Referencia al manager
		this.manager = umanager;
	}

	// Get/Set expresion
	public String getExpresion() {
		return expresion;
	}
	public void setExpresion(String expresion) {
		this.expresion = expresion;
	}

	// Get/Set idConsulta
	public Integer getIdConsulta() {
		return idConsulta;
	}
	public void setIdConsulta(Integer idConsulta) {
		this.idConsulta = idConsulta;
	}
	
	// Get/Set nombre
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	// Get/Set owner
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	// Get/Set publica
	public Boolean isPublica() {
		return publica;
	}
	public void setPublica(Boolean publica) {
		this.publica = publica;
	}
	
	// Get/Set ordenAscendente
	public boolean isOrdenAscendente() {
		return ordenAscendente;
	}
	public void setOrdenAscendente(boolean ascendente) {
		ordenAscendente = ascendente;
	}
	
	// Get/Set tablas
	public DBTables getTables() {
		return tablas;
	}
	public void setTables(DBTables tablas) {
		this.tablas = tablas;
	}
	public void addTable(DBTable tabla) {
		// TODO: ¿Controlar tabla duplicada?
		tablas.add(tabla);
	}
	public DBTable getTableByAlias(String alias) {
		return tablas.getByAlias(alias);
	}
	public DBTable getTable(String aliasOrName) {
		return tablas.get(aliasOrName);
	}
	/**
	 * A null table, or one the table collection does not remove (remove returns false), ends the
	 * call without touching the field lists. Otherwise the selected fields and then the sort
	 * fields are pruned. Links in enlaces are left as they are.
	 */
	public void removeTable(DBTable table) {
		if (table == null)
			return;
		
		// Eliminar tabla
		if (tablas.remove(table) == false)
			return;
		
		// Eliminar campos asociados con la tabla en campos
		removeTableFields(table, campos);
		// Eliminar campos asociados con la tabla en campos de ordenación
		removeTableFields(table, camposOrdenacion);
	}
	/**
	 * Fields are matched by reference (==), so only fields holding this exact table object are
	 * removed. The index advances only when nothing is removed, because a removal shifts the next
	 * field into slot i: with [a(T1), b(T2), c(T1)] and T1 removed, a goes at i=0, b stays and i
	 * becomes 1, then c goes, leaving [b].
	 */
	private void removeTableFields(DBTable table, DBFields fields) {
		for (int i = 0; i < fields.getCount(); ) {
			// Obtener campo
			DBField field = fields.get(i);
			// Buscar tabla asociada al campo
			if (field.getTable() == table)
				// Nos cargamos el campo si su tabla es la borrada
				fields.remove(i);
			else
				// Siguiente campo
				i++;
		}
	}
	
	// Get/Set campos
	public void addField(DBField field) {
		campos.add(field);
	}
	public void removeField(DBField field) {
		campos.remove(field);
	}
	public void addFieldOrderBy(DBField field) {
		camposOrdenacion.add(field);
	}
	public void removeFieldOrderBy(DBField field) {
		camposOrdenacion.remove(field);
	}
	public DBFields getCampos() {
		return campos;
	}
	public void setCampos(DBFields campos) {
		this.campos = campos;
	}
	public DBFields getCamposOrdenacion() {
		return camposOrdenacion;
	}
	public void setCamposOrdenacion(DBFields fields) {
		this.camposOrdenacion = fields;
	}
	
	// Get/Set enlaces
	public void setEnlaces(List<DBTableLink> enlaces) {
		this.enlaces = enlaces;
	}
	/**
	 * Clears and refills the current list in place, so a list passed earlier to setEnlaces(List)
	 * is modified. Each element must be a DefaultDBTableLink, or the cast throws
	 * ClassCastException.
	 */
	public void setEnlaces(Object[] enlaces) {
		this.enlaces.clear();
		for (int i = 0; i < enlaces.length; i++) {
			this.enlaces.add((DefaultDBTableLink) enlaces[i]);			
		}
	}
	public void addEnlace(DBTableLink enlace) {
		enlaces.add(enlace);
	}
	public void removeEnlace(DBTableLink enlace) {
		enlaces.remove(enlace);
	}
	public int getNumeroEnlaces() {
		return enlaces.size();
	}
	public DBTableLink getEnlace(int index) {
		return enlaces.get(index);
	}
	
	// Objeto XML de la consulta de usuario
	public String toXML() {
        // Objeto XML de la consulta
        StringBuffer sbXML = new StringBuffer();

    	// Elements are written in a fixed order: name, owner, public, tables, joins, fields,
    	// expresion, then the optional sort section. Each table, link and field supplies its own
    	// fragment through its toXML.
    	sbXML.append("<userquery>");
    	sbXML.append("<name>" + nombre + "</name>");
    	sbXML.append("<owner>" + owner + "</owner>");
    	sbXML.append("<public>" + publica + "</public>");
    	// Tablas
    	sbXML.append("<tables>");
    	int i = 0;
    	for (i = 0; i < tablas.getCount(); i++) {
    		sbXML.append(tablas.get(i).toXML());
    	}
    	sbXML.append("</tables>");
    	// Enlaces
    	sbXML.append("<joins>");
    	for (i = 0; i < enlaces.size(); i++) {
    		sbXML.append(enlaces.get(i).toXML());
    	}
    	sbXML.append("</joins>");
    	// Campos
    	sbXML.append("<fields>");
    	for (i = 0; i < campos.getCount(); i++) {
    		sbXML.append(campos.get(i).toXML());
    	}
    	sbXML.append("</fields>");
    	// Expresión
    	sbXML.append("<expresion>" + expresion + "</expresion>");
    	// Campos de ordenación
    	if (camposOrdenacion.getCount() > 0) {
        	sbXML.append("<sortfields>");
        	for (i = 0; i < camposOrdenacion.getCount(); i++) {
        		sbXML.append(camposOrdenacion.get(i).toXML());
        	}
        	sbXML.append("</sortfields>");
        	// Tipo de la ordenación
        	sbXML.append("<sorttype>" + (ordenAscendente ? "asc" : "desc") + "</sorttype>");
    	}
    	sbXML.append("</userquery>");

    	return sbXML.toString();
	}
	
	// Vaciar la consulta
	public void clear() {
		tablas.clear();
		enlaces.clear();
		campos.clear();
		expresion = "";
		camposOrdenacion.clear();
	}
}
