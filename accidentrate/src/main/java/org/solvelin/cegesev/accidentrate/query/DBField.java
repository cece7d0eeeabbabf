package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz para un campo (field) en una base de datos.
 * 
 * 
 */
public interface DBField {
	/**
	 * Obtiene el alias del campo
	 * 
	 * @return Alias del campo
	 */
	public String getAlias();

	/**
	 * Obtiene el alias del campo (con comillas)
	 * 
	 * @return Alias del campo (con comillas)
	 */
	public String getAliasWithInvertedCommas();

	/**
	 * Obtiene el alias del campo (sin las comillas)
	 * 
	 * @return Alias del campo (sin las comillas)
	 */
	public String getAliasWithoutInvertedCommas();

	/**
	 * Obtiene el alias del campo con el nombre de la tabla (alias de la tabla)
	 * 
	 * @return Alias del campo con el nombre de la tabla (alias de la tabla)
	 */
	public String getAliasWithTableName();

	/**
	 * Obtiene el alias del campo con nombre de la tabla y comillas (alias de la
	 * tabla.alias del campo con comillas alias del campo)
	 * 
	 * @return Alias del campo con nombre de la tabla y comillas (alias de la
	 *         tabla.alias del campo con comillas alias del campo)
	 */
	public String getAliasWithTableNameAndInvertedCommas();

	/**
	 * Obtiene el alias del campo con nombre de la tabla y sin comillas
	 * 
	 * @return Alias del campo con nombre de la tabla y sin comillas
	 */
	public String getAliasWithTableNameAndWithoutInvertedCommas();

	/**
	 * Obtiene el alias del campo con nombre de la alias de la tabla (nombre de
	 * la tabla AS alias de la tabla.nombre del campo AS alias)
	 * 
	 * @return Alias del campo con nombre de la alias de la tabla (nombre de la
	 *         tabla AS alias de la tabla.nombre del campo AS alias)
	 */
	public String getAliasWithTableAlias();

	/**
	 * Obtiene el alias completo (con tabla) y con comillas
	 * 
	 * @return Alias completo (con tabla) y con comillas
	 */
	public String getAliasWithTableAliasAndInvertedCommas();

	/**
	 * Obtiene el alias completo (con tabla) y sin comillas
	 * 
	 * @return Alias completo (con tabla) y sin comillas
	 */
	public String getAliasWithTableAliasAndWithoutInvertedCommas();

	/**
	 * Establece el alias del campo
	 * 
	 * @param alias
	 *            Alias del campo
	 */
	public void setAlias(String alias);

	/**
	 * Obtiene el nombre del campo
	 * 
	 * @return Nombre del campo
	 */
	public String getName();

	/**
	 * Obtiene el nombre del campo con comillas
	 * 
	 * @return Nombre del campo con comillas
	 */
	public String getNameWithInvertedCommas();

	/**
	 * Obtiene el nombre del campo sin comillas
	 * 
	 * @return Nombre del campo sin comillas
	 */
	public String getNameWithoutInvertedCommas();

	/**
	 * Establece el nombre del campo
	 * 
	 * @param name
	 *            Nombre del campo
	 */
	public void setName(String name);

	/**
	 * Obtiene el nombre del campo con el nombre de la tabla
	 * 
	 * @return Nombre del campo con el nombre de la tabla
	 */
	public String getNameWithTableName();

	/**
	 * Obtiene el nombre del campo con el nombre de la tabla y comillas
	 * 
	 * @return Nombre del campo con el nombre de la tabla y comillas
	 */
	public String getNameWithTableNameAndInvertedCommas();

	/**
	 * Obtiene el nombre del campo con el nombre de la tabla y sin comillas
	 * 
	 * @return Nombre del campo con el nombre de la tabla y sin comillas
	 */
	public String getNameWithTableNameAndWithoutInvertedCommas();

	/**
	 * Obtiene el nombre del campo con el alias de la tabla
	 * 
	 * @return Nombre del campo con el alias de la tabla
	 */
	public String getNameWithTableAlias();

	/**
	 * Obtiene el nombre del campo completo (con alias tabla del campo)
	 * 
	 * @return Nombre del campo completo (con alias tabla del campo)
	 */
	public String getNameWithTableAliasAndInvertedCommas();

	/**
	 * Obtiene el nombre del campo completo (con alias tabla del campo)
	 * 
	 * @return Nombre del campo completo (con alias tabla del campo)
	 */
	public String getNameWithTableAliasAndWithoutInvertedCommas();

	/**
	 * Obtiene la tabla a la que pertenece el campo
	 * 
	 * @return Tabla a la que pertenece el campo
	 */
	public DBTable getTable();

	/**
	 * Establece la tabla a la que pertenece el campo
	 * 
	 * @param table
	 *            Tabla a la que pertenece el campo
	 */
	public void setTable(DBTable table);

	/**
	 * Obtiene el tipo del campo
	 * 
	 * @return Tipo del campo (java.sql.Types)
	 */
	public int getType();

	/**
	 * Obtiene la clase asociado al tipo
	 * 
	 * @return Clase asociada al tipo
	 */
	public Class getClassForType();

	/**
	 * Establece el tipo del campo
	 * 
	 * @param type
	 *            Tipo del campo (java.sql.Types)
	 */
	public void setType(int type);

	/**
	 * Obtiene el tipo de dato del campo para una clasificación común
	 * 
	 * @return Tipo de dato del campo para una clasificación común
	 */
	public EnumTipoDatoResumido getTipoResumido();

	/**
	 * Indica si el campo es clave primaria
	 * 
	 * @return <code>true</code> si el campo es clave primaria,
	 *         <code>false</code>
	 */
	public boolean isPrimaryKey();

	/**
	 * Establece si el campo es clave primaria
	 * 
	 * @param isPK
	 *            Establecer <code>true</code> si el campo es clave primaria,
	 *            <code>false</code> en otro caso
	 */
	public void setPrimaryKey(boolean isPK);

	/**
	 * Indica si el campo es clave única
	 * 
	 * @return <code>true</code> si el campo es clave única, <code>false</code>
	 */
	public boolean isUniqueKey();

	/**
	 * Establece si el campo es una clave única
	 * 
	 * @param isUK
	 *            <code>true</code> si el campo es clave única, <code>false</code>
	 */
	public void setUniqueKey(boolean isUK);

	/**
	 * Determina si el campo es identificado por una cadena de texto (alias del
	 * campo, nombre del campo, alias de la tabla, etc.)
	 * 
	 * @param identifier
	 *            Cadena con la que se identifica el campo
	 * 
	 * @return <code>true</code> si el identificador corresponde al campo,
	 *         <code>false</code> en otro caso
	 */
	public boolean isIdentifiedBy(String identifier);

	/**
	 * Obtiene el DBField en una cadena de texto
	 * 
	 * @return DBField en una cadena de texto
	 */
	public String toString();

	/**
	 * Obtiene el DBField en formato XML
	 * 
	 * @return DBField en formato XML
	 */
	public String toXML();
}
