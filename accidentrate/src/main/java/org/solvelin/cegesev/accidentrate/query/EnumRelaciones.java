package org.solvelin.cegesev.accidentrate.query;

import javax.print.attribute.EnumSyntax;

/**
 * Enumerado de relaciones entre campos de una consulta
 * 
 * 
 */
public class EnumRelaciones extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	protected EnumRelaciones(int value) {
		super(value);
	}

	public static final EnumRelaciones NINGUNA = new EnumRelaciones(0);
	public static final EnumRelaciones AND = new EnumRelaciones(1);
	public static final EnumRelaciones OR = new EnumRelaciones(2);

	/**
	 * Obtiene una relación a partir de una cadena de texto que la identifica
	 * 
	 * @param cadenaRelacion
	 *            Identificador de la relación
	 * 
	 * @return Relación correspondiente al identificador
	 */
	public static EnumRelaciones getRelacionByID(String cadenaRelacion) {
		if (cadenaRelacion == null)
			return NINGUNA;

		// Matching ignores case, so "or" gives OR. Null, empty or unknown text gives NINGUNA.
		for (int i = 0; i < enumValueTable.length; i++)
			if (stringTable[i].equalsIgnoreCase(cadenaRelacion))
				return enumValueTable[i];

		return NINGUNA;
	}

	private static final String[] stringTable = { "", "AND", "OR" };

	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * The order must match the values 0..2 and stringTable. The array is declared after the
	 * constants so it holds no nulls.
	 */
	private static final EnumRelaciones[] enumValueTable = { NINGUNA, AND, OR };

	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}
}
