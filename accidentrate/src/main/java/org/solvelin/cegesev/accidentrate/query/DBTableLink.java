package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz para un objeto que une mediante una condición dos tablas.
 * 
 * 
 */
public interface DBTableLink {
	/**
	 * Obtiene el criterio por el cuál se enlazan las tablas
	 * 
	 * @return Criterio por el cuál se enlazan las tablas
	 */
	public String getCriterio();

	/**
	 * Establece el criterio por el cual se enlazan las tablas
	 * 
	 * @param criterioEnlace
	 *            Criterio por el cuál se enlazan las tablas
	 */
	public void setCriterio(String criterioEnlace);

	/**
	 * Indica si el enlace debe ser restrictivo o no (es decir, definir un
	 * "LEFT OUTER JOIN" cuando es <code>false</code>)
	 * 
	 * @return <code>true</code> Si el enlace es restrictivo, <code>false</code>
	 *         en otro caso
	 */
	public Boolean isRestrictivo();

	/**
	 * Establece si el enlace es restrictivo o no (es decir, definir un
	 * "LEFT OUTER JOIN" cuando es <code>false</code>)
	 * 
	 * @param restrictivo
	 *            <code>true</code> si el enlace es restrictivo, <code>false</code>
	 *            en otro caso
	 */
	public void setRestrictivo(Boolean restrictivo);

	/**
	 * Obtiene la tabla enlazada
	 * 
	 * @return Tabla enlazada
	 */
	public DBTable getTablaEnlazada();

	/**
	 * Establece la tabla enlazada
	 * 
	 * @param tablaEnlazada
	 *            Tabla enlazada
	 */
	public void setTablaEnlazada(DBTable tablaEnlazada);

	/**
	 * Obtiene la tabla origen del enlace
	 * 
	 * @return Tabla origen del enlace
	 */
	public DBTable getTablaOrigen();

	/**
	 * Establece la tabla origen del enlace
	 * 
	 * @param tablaOrigen
	 *            Tabla origen
	 */
	public void setTablaOrigen(DBTable tablaOrigen);

	/**
	 * Obtiene el objeto que une dos tablas en formato cadena de texto
	 * 
	 * @return Objeto que une dos tablas en formato cadena de texto
	 */
	public String toString();

	/**
	 * Obtiene el objeto que une dos tablas en formato XML
	 * 
	 * @return Objeto que une dos tablas en formato XML
	 */
	public String toXML();
}
