package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

/**
 * Enumeración de los valores asociados a la Masa Máxima Autorizada de un vehículo
 */
public class EnumMMA extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    public static final EnumMMA DESCONOCIDA = new EnumMMA(0);
    public static final EnumMMA MENOR_DE_3500_KG = new EnumMMA(1);
    public static final EnumMMA MAYOR_DE_3500_KG = new EnumMMA(2);

	protected EnumMMA(int value) {
		super(value);		
	}

	/**
	 * Devuelve la MMA correspondiente al identificador
	 * 
	 * @param id
	 *            Identificador a buscar
	 * 
	 * @return MMA del identificador, o DESCONOCIDA si no se encuentra
	 */
	public static EnumMMA getMMAByID(Integer id) {
		// Checked first because the comparison below unboxes id, and unboxing null throws
		// NullPointerException.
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

	private static final String[] stringTable = { "Desconocida","Menor que 3500 Kg.","" };

	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * Must stay below the constants: static fields initialize in textual order, so declared
	 * earlier it would hold nulls. Positions equal values 0 to 2.
	 */
	private static final EnumMMA[] enumValueTable = { DESCONOCIDA,
			MENOR_DE_3500_KG, MAYOR_DE_3500_KG };

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

}
