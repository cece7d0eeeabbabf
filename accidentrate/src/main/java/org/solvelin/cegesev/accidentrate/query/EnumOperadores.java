package org.solvelin.cegesev.accidentrate.query;

import javax.print.attribute.EnumSyntax;

/**
 * Clase que define los enumerados de los operadores para los campos de una
 * consulta
 * 
 * 
 */
public class EnumOperadores extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	protected EnumOperadores(int value) {
		super(value);
	}

	/**
	 * Each constant's value is its position in stringTable and enumValueTable. EnumSyntax uses
	 * that position to find the text, so IGUAL (1) prints as "=".
	 */
	public static final EnumOperadores NO_DEFINIDO = new EnumOperadores(0);
	// Igual =
	public static final EnumOperadores IGUAL = new EnumOperadores(1);
	// Distinto <>
	public static final EnumOperadores DISTINTO = new EnumOperadores(2);
	// Mayor o igual >=
	public static final EnumOperadores MAYOR_O_IGUAL = new EnumOperadores(3);
	// Mayor >
	public static final EnumOperadores MAYOR = new EnumOperadores(4);
	// Menor o igual <=
	public static final EnumOperadores MENOR_O_IGUAL = new EnumOperadores(5);
	// Menor <
	public static final EnumOperadores MENOR = new EnumOperadores(6);
	// Like
	public final static EnumOperadores LIKE = new EnumOperadores(7);
	// Is null
	public final static EnumOperadores IS_NULL = new EnumOperadores(8);
	// Is not null
	public final static EnumOperadores IS_NOT_NULL = new EnumOperadores(9);

	/**
	 * Obtiene el operador a partir de una cadena de texto que identifica al
	 * operador
	 * 
	 * @param cadenaOperador
	 *            Identificador del operador
	 * 
	 * @return Operador correspondiente a la cadena
	 */
	public static EnumOperadores getOperadorByID(String cadenaOperador) {
		// A null operator text gives NO_DEFINIDO instead of failing.
		if (cadenaOperador == null)
			return NO_DEFINIDO;

		// Matching ignores case, so "like" gives LIKE and "is null" gives IS_NULL. Unknown text
		// falls through to NO_DEFINIDO, as does "".
		for (int i = 0; i < enumValueTable.length; i++)
			if (stringTable[i].equalsIgnoreCase(cadenaOperador))
				return enumValueTable[i];

		return NO_DEFINIDO;
	}

	/**
	 * This returns the lookup array itself, so anything written into it changes getOperadorByID
	 * results.
	 */
	public static EnumOperadores[] getOperadores() {
		return enumValueTable;
	}

	private static final String[] stringTable = { "", "=", "<>", ">=", ">",
			"<=", "<", "LIKE", "IS NULL", "IS NOT NULL" };

	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * The order must match stringTable index for index. The array is declared after the constants
	 * so that static initialisation fills it with non-null values.
	 */
	private static final EnumOperadores[] enumValueTable = { NO_DEFINIDO,
			IGUAL, DISTINTO, MAYOR_O_IGUAL, MAYOR, MENOR_O_IGUAL, MENOR, LIKE,
			IS_NULL, IS_NOT_NULL };

	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}
}
