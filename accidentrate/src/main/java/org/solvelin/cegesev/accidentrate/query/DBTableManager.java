package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz para un gestor de metadatos de tablas.
 * 
 * 
 */
public interface DBTableManager {
	/**
	 * Carga los campos de la tabla
	 * 
	 * @param table
	 *            Tabla a la que se quieren cargar los campos
	 */
	public void loadFields(DBTable table) throws Exception;

	/**
	 * Finaliza el gestor de metadatos de tablas
	 */
	public void dispose();
}
