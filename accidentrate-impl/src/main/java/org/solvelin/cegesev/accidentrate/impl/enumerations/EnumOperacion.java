package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

/**
 * Enumeración de los valores asociados al tipo de operación realizada sobre un accidente
 */
public class EnumOperacion extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	public static final EnumOperacion DESCONOCIDA = new EnumOperacion(0);
	public static final EnumOperacion ALTA = new EnumOperacion(1);
	public static final EnumOperacion BAJA = new EnumOperacion(2);
	public static final EnumOperacion MODIFICACION = new EnumOperacion(3); 
	public static final EnumOperacion MODIFICACION_CROQUIS = new EnumOperacion(4); 

	protected EnumOperacion(int value) {
		super(value);
	}

	/**
	 * Devuelve el tipo de operacion según el id
	 * 
	 * @param id
	 *            Identificador a buscar
	 * 
	 * @return tipo de operacion, o DESCONOCIDA si no se encuentra
	 */
	public static EnumOperacion getOperacionByID(Integer id) {
		// Needed before the loop, which unboxes id for the == comparison and would throw on null.
		if (id == null) {
			return DESCONOCIDA;
		}
		for (int i = 0; i < enumValueTable.length; i++) {
			if (enumValueTable[i].getValue() == id) {
				return enumValueTable[i];
			}
		}
		return DESCONOCIDA;
	}

	private static final String[] stringTable = { "Desconocida", "Alta", "Baja", "Modificación", "Modificación en el croquis" };

	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * Each constant's value equals its position here and in stringTable, e.g. MODIFICACION is 3 at
	 * index 3. New operations go at the end of both tables with the next value.
	 */
	private static final EnumOperacion[] enumValueTable = { DESCONOCIDA, ALTA, BAJA, MODIFICACION, MODIFICACION_CROQUIS };

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

}
