/*
 * Enumerates five zone codes as EnumSyntax constants with Spanish labels. The lookup maps a stored
 * code to its constant and defaults to DESCONOCIDA for null or unknown codes.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumZonas extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    public static final EnumZonas DESCONOCIDA = new EnumZonas(0);

    public static final EnumZonas CARRETERA = new EnumZonas(1);

    public static final EnumZonas URBANA = new EnumZonas(2);

    public static final EnumZonas TRAVESIA = new EnumZonas(3);

    public static final EnumZonas VARIANTE = new EnumZonas(4);

    protected EnumZonas(int value) {
	super(value);
    }

    /**
     * For example, 3 returns TRAVESIA, while null or any code outside 0 to 4 returns DESCONOCIDA.
     */
    public static EnumZonas getZonaByID(Integer zonaID) {
	if(zonaID == null) {
	    return DESCONOCIDA;
	}
	for (int i = 0; i < enumValueTable.length; ++i) {
	    if (enumValueTable[i].getValue() == zonaID.intValue()) {
		return enumValueTable[i];
	    }
	}
	return DESCONOCIDA;
    }

    /**
     * With offset 0, toString on URBANA (2) returns element 2, so labels must stay in code order.
     */
    private static final String[] stringTable = new String[] {"Desconocida",
	"Carretera",
	"Urbana",
	"Travesía",
	"Variante" };

    @Override
    protected String[] getStringTable() {
	return stringTable;
    }

    /**
     * Each position must equal the constant's value, because EnumSyntax uses it to restore the
     * canonical instance on deserialization.
     */
    private static final EnumZonas[] enumValueTable = new EnumZonas[] {DESCONOCIDA,
	CARRETERA,
	URBANA,
	TRAVESIA,
	VARIANTE };

    @Override
    protected EnumSyntax[] getEnumValueTable() {
	return enumValueTable;
    }

}
