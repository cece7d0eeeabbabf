/*
 * Enumerates intersection shapes as EnumSyntax constants coded from 1, with no unknown constant.
 * As a result, the lookup returns null for a missing or unmatched code. The offset override aligns
 * the 1-based codes with the 0-based tables.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumTipoInterseccion extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    public static final EnumTipoInterseccion EN_T_O_Y = new EnumTipoInterseccion(1);

    public static final EnumTipoInterseccion EN_X_O_CRUZ = new EnumTipoInterseccion(2);

    public static final EnumTipoInterseccion ENLACE_DE_ENTRADA = new EnumTipoInterseccion(3);

    public static final EnumTipoInterseccion ENLACE_DE_SALIDA = new EnumTipoInterseccion(4);

    public static final EnumTipoInterseccion GIRATORIA = new EnumTipoInterseccion(5);

    public static final EnumTipoInterseccion OTROS = new EnumTipoInterseccion(6);

    protected EnumTipoInterseccion(int value) {
	super(value);
    }

    /**
     * Unlike the lookups in the other enumerations there is no fallback constant: null and any
     * code outside 1 to 6, including 0, return null, so the result must be checked before use.
     */
    public static EnumTipoInterseccion getTipoInterseccionByID(Integer tipoInterseccionID) {
	if(tipoInterseccionID == null) {
	    return null;
	}
	for (int i = 0; i < enumValueTable.length; ++i) {
	    if (enumValueTable[i].getValue() == tipoInterseccionID.intValue()) {
		return enumValueTable[i];
	    }
	}
	return null;
    }

    /**
     * Element 0 belongs to code 1. With offset 1, GIRATORIA (5) prints stringTable[4], which is
     * "Giratoria".
     */
    private static final String[] stringTable = new String[] {"En T o Y",
	"En X o +",
	"Enlace de Entrada",
	"Enlace de salida",
	"Giratoria",
	"Otros" };

    @Override
    protected String[] getStringTable() {
	return stringTable;
    }

    /**
     * Entry i holds the constant whose value is i + 1, matching the offset EnumSyntax subtracts
     * when it restores deserialized instances.
     */
    private static final EnumTipoInterseccion[] enumValueTable = new EnumTipoInterseccion[] {EN_T_O_Y,
	EN_X_O_CRUZ,
	ENLACE_DE_ENTRADA,
	ENLACE_DE_SALIDA,
	GIRATORIA,
	OTROS };

    @Override
    protected EnumSyntax[] getEnumValueTable() {
	return enumValueTable;
    }

    // Values start at 1, so the tables are indexed from 1
    @Override
    protected int getOffset() {
	return 1;
    }

}
