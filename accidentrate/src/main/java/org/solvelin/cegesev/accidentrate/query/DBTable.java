package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz para una tabla en una base de datos.
 * 
 * 
 */
public interface DBTable {
	/**
	 * Obtiene el nombre de la tabla
	 * 
	 * @return Nombre de la tabla
	 */
	public String getName();

	/**
	 * Obtiene el nombre de la tabla (sin las comillas)
	 * 
	 * @return Nombre de la tabla (sin las comillas)
	 */
	public String getNameWithoutInvertedCommas();

	/**
	 * Obtiene el nombre de la tabla con las comillas
	 * 
	 * @return Nombre de la tabla con las comillas
	 */
	public String getNameWithInvertedCommas();

	/**
	 * Obtiene el alias de la tabla
	 * 
	 * @return Alias de la tabla
	 */
	public String getAlias();

	/**
	 * Obtiene el alias de la tabla (sin las comillas)
	 * 
	 * @return Alias de la tabla (sin las comillas)
	 */
	public String getAliasWithoutInvertedCommas();

	/**
	 * Obtiene el alias de la tabla con las comillas
	 * 
	 * @return Alias de la tabla con las comillas
	 */
	public String getAliasWithInvertedCommas();

	/**
	 * Obtiene el esquema de la tabla
	 * 
	 * @return Esquema de la tabla
	 */
	public String getSchema();

	/**
	 * Obtiene el esquema de la tabla (sin las comillas)
	 * 
	 * @return Esquema de la tabla (sin las comillas)
	 */
	public String getSchemaWithoutInvertedCommas();

	/**
	 * Obtiene el esquema de la tabla (con las comillas)
	 * 
	 * @return Esquema de la tabla (con las comillas)
	 */
	public String getSchemaWithInvertedCommas();

	/**
	 * Obtiene los campos de la tabla
	 * 
	 * @return Campos de la tabla
	 */
	public DBFields getFields();

	/**
	 * Obtiene el nombre completo de la tabla (SCHEMA.NAME)
	 * 
	 * @return Nombre completo de la tabla (SCHEMA.NAME)
	 */
	public String getFullName();

	/**
	 * Obtiene el nombre completo de la tabla (SCHEMA.NAME) con las comillas
	 * 
	 * @return Nombre completo de la tabla (SCHEMA.NAME) con las comillas
	 */
	public String getFullNameWithInvertedCommas();

	/**
	 * Obtiene el nombre completo de la tabla (SCHEMA.NAME) sin las comillas
	 * 
	 * @return Nombre completo de la tabla (SCHEMA.NAME), sin las comillas
	 */
	public String getFullNameWithoutInvertedCommas();

	/**
	 * Añade un campo de base de datos a la tabla
	 * 
	 * @param name
	 *            Nombre del campo
	 * @param alias
	 *            Alias del campo
	 * @param type
	 *            Tipo (java.sql.Types) del campo
	 * 
	 * @return Objeto DBField añadido
	 */
	public DBField addField(String name, String alias, int type);

	/**
	 * Elimina todos los objetos DBField
	 */
	public void removeFields();

	/**
	 * Clona el objeto (nombre, alias y esquema de la tabla, así como todos sus
	 * campos)
	 * 
	 * @return Nueva instancia con los atributos del objeto que se quiere
	 *         clonar, o <code>null</code> si el objeto no se soporta al
	 *         clonación
	 */
	public DBTable clone();

	/**
	 * Establece el alias de la tabla
	 * 
	 * @param table
	 *            Alias de la tabla
	 */
	public void setAlias(String table);

	/**
	 * Obtiene la tabla en formato cadena de texto
	 * 
	 * @return Tabla en formato cadena de texto
	 */
	public String toString();

	/**
	 * Obtiene la tabla en formato XML
	 * 
	 * @return Tabla en formato XML
	 */
	public String toXML();
}
