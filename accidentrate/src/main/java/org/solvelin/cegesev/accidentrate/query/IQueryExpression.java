package org.solvelin.cegesev.accidentrate.query;

/**
 * Interfaz que representa una expresión en una consulta (ex: Nombre_Campo1 = 3,
 * Nombre_Campo2 <> 5, valor Campo1 AND valor Campo2).
 * 
 * 
 */
public interface IQueryExpression {
	/**
	 * Obtiene la relación (AND / OR) de la expresión relacionada
	 * 
	 * @return Relación (AND / OR) de la expresión relacionada
	 */
	public EnumRelaciones getRelacion();

	/**
	 * Obtiene la expresión relacionada (establecida a partir del método
	 * <code>addQueryExpression()</code>)
	 * 
	 * @return Objeto QueryExpression relacionado
	 */
	public IQueryExpression getExpresionRelacionada();

	/**
	 * Agrega una expresión relacionada
	 * 
	 * @param nuevaExpresion
	 *            Nueva expresión relacionada
	 * @param relacion
	 *            Relación (AND/OR) del campo relacionado con respecto a la
	 *            expresión actual
	 * 
	 * @throws Exception
	 *             Excepción generada al añadir la expresión, lanzada cuando la
	 *             expresión actual no tiene una relación establecida pero sí la
	 *             nueva expresión (ya que debe existir una relación entre los
	 *             dos)
	 */
	public void addQueryExpression(IQueryExpression nuevaExpresion,
			EnumRelaciones relacion) throws Exception;

	/**
	 * Obtiene la expresión (incluidas las relacionadas) en formato de cadena de
	 * texto; esta expresión tendrá placeholders que serán sustituidos
	 * posteriormente por los valores de los campos
	 * 
	 * @return Expresión en formato cadena de texto con placeholders
	 */
	public String toString();

	/**
	 * Obtiene la expresión (incluidas las expresiones relacionadas) general de
	 * cara al usuario (usando los alias de los campos sencillos y sus valores)
	 * 
	 * @return Expresión (junto con las expresiones relacionadas) para que el
	 *         usuario vea la expresión
	 */
	public String toUserString();
}
