/*
 * Enumerates road ownership levels as int-coded EnumSyntax constants with Spanish labels. A lookup
 * converts stored codes into constants and defaults to DESCONOCIDA.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumTitularidad extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    public static final EnumTitularidad DESCONOCIDA = new EnumTitularidad(0);

    public static final EnumTitularidad ESTATAL = new EnumTitularidad(1);

    public static final EnumTitularidad AUTONOMICA = new EnumTitularidad(2);

    public static final EnumTitularidad DIPUTACION_PROVINCIAL = new EnumTitularidad(3);

    public static final EnumTitularidad CABILDO_O_CONSELL = new EnumTitularidad(4);

    public static final EnumTitularidad MUNICIPAL = new EnumTitularidad(5);

    public static final EnumTitularidad OTRA = new EnumTitularidad(6);

    protected EnumTitularidad(int value) {
	super(value);
    }

    /**
     * Linear match on the code. For example, 5 gives MUNICIPAL, and null or any code outside 0 to
     * 6 gives DESCONOCIDA.
     */
    public static EnumTitularidad getTitularidadByID(Integer titularidadID) {
	if(titularidadID == null) {
	    return DESCONOCIDA;
	}
	for (int i = 0; i < enumValueTable.length; ++i) {
	    if (enumValueTable[i].getValue() == titularidadID.intValue()) {
		return enumValueTable[i];
	    }
	}
	return DESCONOCIDA;
    }

    /**
     * Indexed by code with offset 0, so the order must mirror enumValueTable and the constant
     * values. For example, AUTONOMICA (2) prints element 2.
     */
    private static final String[] stringTable = new String[] {"Desconocida",
	"Estatal",
	"Autonómica",
	"Diputación provincial",
	"Cabildo o Consell",
	"Municipal",
	"Otra" };

    @Override
    protected String[] getStringTable() {
	return stringTable;
    }

    /**
     * EnumSyntax uses position value minus 0 to return the canonical constant on deserialization,
     * so entry i must hold value i.
     */
    private static final EnumTitularidad[] enumValueTable = new EnumTitularidad[] {DESCONOCIDA,
	ESTATAL,
	AUTONOMICA,
	DIPUTACION_PROVINCIAL,
	CABILDO_O_CONSELL,
	MUNICIPAL,
	OTRA };

    @Override
    protected EnumSyntax[] getEnumValueTable() {
	return enumValueTable;
    }

}
