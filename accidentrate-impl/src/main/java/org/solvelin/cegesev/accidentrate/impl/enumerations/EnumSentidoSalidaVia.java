/*
 * Holds two constants valued 50 and 60, served by EnumSyntax tables that getOffset shifts by 50,
 * so value 60 lands at index 10.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

/**
 * Enumeración de los valores asociados al sentido en el cual el vehículo sale de la vía
 */
public class EnumSentidoSalidaVia extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	public static final EnumSentidoSalidaVia POR_LA_IZQUIERDA = new EnumSentidoSalidaVia(50);
	public static final EnumSentidoSalidaVia POR_LA_DERECHA = new EnumSentidoSalidaVia(60);

	protected EnumSentidoSalidaVia(int value) {
		super(value);
	}

	/**
	 * Indices 1 to 9 stay null because no constant uses 51 to 59; both tables need length 11 to
	 * reach value 60.
	 */
	private static final String[] stringTable = { "Por la izquierda", null, null, null, null, null, null, null, null,
			null, "Por la derecha" };

	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	private static final EnumSentidoSalidaVia[] enumValueTable = { POR_LA_IZQUIERDA, null, null, null, null, null,
			null, null, null, null, POR_LA_DERECHA };

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

	@Override
	protected int getOffset() {
		return 50;
	}

}
