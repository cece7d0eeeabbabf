package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz para una colección de DBField.
 * 
 * 
 */
public interface DBFields {
	/**
	 * Determina si un campo de base de datos está almacenado en esta colección
	 * 
	 * @param field
	 *            Campo de base de datos
	 * 
	 * @return <code>true</code> si el campo está en la colección,
	 *         <code>false</code> en otro caso
	 */
	public boolean contains(DBField field);

	/**
	 * Obtiene un objeto DBField identificado por su nombre
	 * 
	 * @param name
	 *            Nombre del DBField (alias del campo, alias de la tabla.alias
	 *            del campo, nombre del campo y nombre de la tabla.nombre del
	 *            campo)
	 * 
	 * @return DBField en caso de este almacenado en el objeto o <code>null</code>
	 *         si no esta creado
	 */
	public DBField get(String name);

	/**
	 * Obtiene un DBField situado en una posición de la colección
	 * 
	 * @param index
	 *            Índice del DBField
	 * 
	 * @return DBField
	 */
	public DBField get(int index);

	/**
	 * Obtiene un objeto DBField
	 * 
	 * @param table
	 *            Tabla a la que pertenece el campo
	 * @param field
	 *            Nombre del campo
	 * @param alias
	 *            Alias del campo
	 * 
	 * @return DBField
	 */
	public DBField get(DBTable table, String field, String alias);

	/**
	 * Obtiene el número de objetos DBField almacenados
	 * 
	 * @return Número de objetos DBField almacenados
	 */
	public int getCount();

	/**
	 * Añade un campo de base de datos
	 * 
	 * @param field
	 *            Nombre del campo en base de datos
	 * @param alias
	 *            Alias del campo
	 * @param type
	 *            Tipo (java.sql.Types) del campo
	 * @param table
	 *            Tabla a la que pertenece el campo
	 * 
	 * @return Objeto DBField añadido
	 */
	public DBField add(String field, String alias, int type, DBTable table);

	/**
	 * Añade un objeto DBField
	 * 
	 * @param field
	 *            Campo de base de datos
	 */
	public void add(DBField field);

	/**
	 * Elimina un objeto DBField
	 * 
	 * @param object
	 *            Campo de base de datos
	 * 
	 * @return <code>true</code> si se eliminó correctamente, <code>false</code>
	 *         en otro caso
	 */
	public boolean remove(DBField object);

	/**
	 * Elimina un objeto DBField situado en una posición de la colección
	 * 
	 * @param index
	 *            Índice del DBField
	 * 
	 * @return Objeto DBField eliminado
	 */
	public DBField remove(int index);

	/**
	 * Elimina todos los objetos DBField
	 */
	public void clear();
}
