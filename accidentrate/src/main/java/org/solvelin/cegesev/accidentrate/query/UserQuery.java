package org.solvelin.cegesev.accidentrate.query;

import java.sql.Timestamp;
import java.util.List;

/**
 * A user query is built from tables, selected fields, order-by fields, links between tables and a
 * user expression. getIdConsulta returns null until the query has been stored. isPublica returns a
 * boxed Boolean, so unboxing a null result throws NullPointerException. Fields and order-by fields
 * are held as DBFields, and tables as DBTables. Tables can be looked up by name or by alias. Links
 * can be set from a typed list or from an Object array, and are read back by index from 0 to
 * getNumeroEnlaces() - 1. clear() empties the tables, the field ordering and the expression. The
 * creator (getOwner) is kept apart from the last modifier (getUserMod) and the modification time
 * (getLastMod). toXML gives the serialised form of the query.
 */
public interface UserQuery {
	/**
	 * Obtiene la expresión del usuario
	 *
	 * @return Expresión del usuario
	 */
	public String getExpresion();

	/**
	 * Establece la expresión del usuario
	 *
	 * @param expresion
	 *            Expresión del usuario
	 */
	public void setExpresion(String expresion);

	/**
	 * Obtiene el identificador de la consulta (en el caso de estar almacenada
	 * en la base de datos; o <code>null</code> si aún no ha sido almacenada)
	 *
	 * @return Identificador de la consulta
	 */
	public Integer getIdConsulta();

	/**
	 * Establece el identificador de la consulta
	 *
	 * @param idConsulta
	 *            Identificador de la consulta
	 */
	public void setIdConsulta(Integer idConsulta);

	/**
	 * Obtiene el nombre de la consulta
	 *
	 * @return Nombre de la consulta
	 */
	public String getNombre();

	/**
	 * Establece el nombre de la consulta
	 *
	 * @param nombre
	 *            Nombre de la consulta
	 */
	public void setNombre(String nombre);

	/**
	 * Obtiene el usuario creador de la consulta
	 *
	 * @return Usuario creador de la consulta
	 */
	public String getOwner();

	/**
	 * Establece el usuario creador de la consulta
	 *
	 * @param owner
	 *            Usuario creador
	 */
	public void setOwner(String owner);

	/**
	 * Indica si la consulta es pública o no
	 *
	 * @return <code>true</code> si la consulta es pública, <code>false</code>
	 *         en otro caso
	 */
	public Boolean isPublica();

	/**
	 * Establece si la consulta es pública o no
	 *
	 * @param publica
	 *            Indica si la consulta es pública o no
	 */
	public void setPublica(Boolean publica);

	/**
	 * Indica si el orden es ascendente o descendente
	 *
	 * @return <code>true</code> si es ascendente, <code>false</code> en otro
	 *         caso
	 */
	public boolean isOrdenAscendente();

	/**
	 * Establece si el orden es ascendente o no
	 *
	 * @param ordenAscendente
	 *            <code>true</code> si es ascendente, <code>false</code> en otro caso
	 */
	public void setOrdenAscendente(boolean ordenAscendente);

	/**
	 * Obtiene las tablas de la consulta del usuario
	 *
	 * @return Tablas de la consulta del usuario
	 */
	public DBTables getTables();

	/**
	 * Establece las tablas de la consulta del usuario
	 *
	 * @param tablasConsulta
	 *            Tablas de la consulta del usuario
	 */
	public void setTables(DBTables tablasConsulta);

	/**
	 * Añade una tabla a la consulta del usuario
	 *
	 * @param tabla
	 *            Tabla de la consulta del usuario
	 */
	public void addTable(DBTable tabla);

	/**
	 * Obtiene una tabla según su alias
	 *
	 * @param alias
	 *            Alias de la tabla
	 * 
	 * @return Tabla encontrada según el alias
	 */
	public DBTable getTableByAlias(String alias);

	/**
	 * Obtiene cierta tabla
	 *
	 * @param tabla
	 *            Tabla de la consulta del usuario
	 * 
	 * @return Tabla encontrada con el nombre
	 */
	public DBTable getTable(String tabla);

	/**
	 * Elimina una tabla de la consulta del usuario
	 *
	 * @param tabla
	 *            Tabla de la consulta del usuario
	 */
	public void removeTable(DBTable tabla);

	/**
	 * Añade un campo a la consulta del usuario
	 *
	 * @param campo
	 *            Campo de la consulta del usuario
	 */
	public void addField(DBField campo);

	/**
	 * Elimina un campo de la consulta del usuario
	 *
	 * @param campo
	 *            Campo de la consulta del usuario
	 */
	public void removeField(DBField campo);

	/**
	 * Añade un campo para la opcion "Order by" de una consulta del usuario
	 *
	 * @param campo
	 *            Campo de la consulta del usuario
	 */
	public void addFieldOrderBy(DBField campo);

	/**
	 * Elimina un campo de la opcion "Order by" de una consulta del usuario
	 *
	 * @param campo
	 *            Campo de la consulta del usuario
	 */
	public void removeFieldOrderBy(DBField campo);

	/**
	 * Obtiene los campos de la consulta del usuario
	 *
	 * @return Campos de la consulta del usuario
	 */
	public DBFields getCampos();

	/**
	 * Establece los campos de la consulta del usuario
	 *
	 * @param campos
	 *            Campos de la consulta del usuario
	 */
	public void setCampos(DBFields campos);

	/**
	 * Obtiene los campos utilizados para la ordenación en la consulta del
	 * usuario
	 *
	 * @return Campos utilizados para la ordenación en la consulta del usuario
	 */
	public DBFields getCamposOrdenacion();

	/**
	 * Establece los campos utilizados para la ordenación en la consulta del
	 * usuario
	 *
	 * @param campos
	 *            Campos utilizados para la ordenación en la consulta del usuario
	 */
	public void setCamposOrdenacion(DBFields campos);

	/**
	 * Establece los enlaces de la consulta del usuario
	 *
	 * @param enlaces
	 *            Enlaces de la consulta del usuario
	 */
	public void setEnlaces(List<DBTableLink> enlaces);

	/**
	 * Establece los enlaces de la consulta del usuario
	 *
	 * @param enlaces
	 *            Enlaces de la consulta del usuario
	 */
	public void setEnlaces(Object[] enlaces);

	/**
	 * Agrega un enlace de tablas de la consulta del usuario
	 *
	 * @param enlace
	 *            Enlace de tablas de la consulta del usuario
	 */
	public void addEnlace(DBTableLink enlace);

	/**
	 * Elimina un enlace de tablas de la consulta del usuario
	 *
	 * @param enlace
	 *            Enlace de tablas de la consulta del usuario
	 */
	public void removeEnlace(DBTableLink enlace);

	/**
	 * Obtiene el número de enlaces de tablas de la consulta del usuario
	 *
	 * @return Número de enlaces de tablas
	 */
	public int getNumeroEnlaces();

	/**
	 * Obtiene un enlace de tablas de la consulta del usuario
	 *
	 * @param indice
	 *            Índice del enlace de tablas
	 * 
	 * @return Enlace de tablas de la consulta del usuario
	 */
	public DBTableLink getEnlace(int indice);

	/**
	 * Obtiene el objeto UserQuery en formato XML
	 *
	 * @return UserQuery en formato XML
	 */
	public String toXML();

	/**
	 * Limpia las tablas de la consulta, junto con la ordenación de los campos
	 * seleccionados y la expresión de la consulta
	 */
	public void clear();

	/**
	 * Obtiene el usuario que realizó la modificación de la consulta
	 *
	 * @return Usuario que realizó la modificación de la consulta
	 */
	public String getUserMod();

	/**
	 * Obtiene la fecha de modificación de la consulta
	 *
	 * @return Fecha de modificación de la consulta
	 */
	public Timestamp getLastMod();

	/**
	 * Establece el usuario que realizó la modificación de la consulta
	 *
	 * @param usuarioMod
	 *            Usuario que realizó la modificación de la consulta
	 */
	public void setUserMod(String usuarioMod);

	/**
	 * Establece la fecha de la última modificación de la consulta
	 *
	 * @param fecha
	 *            Fecha de modificación de la consulta
	 */
	public void setLastMod(Timestamp fecha);
}
