/*
 * Lists the road layouts outside an intersection as EnumSyntax constants with codes 1 to 5, using
 * an offset of 1 to index the label and value tables. getFueraInterseccionByID() turns a stored
 * integer code back into its constant, for example 3 into CURVA_FUERTE_SIN_SENYALIZAR.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumFueraInterseccion extends EnumSyntax{

	private static final long serialVersionUID = 1L;

	public static final EnumFueraInterseccion RECTA = 
	       new EnumFueraInterseccion(1);

	public static final EnumFueraInterseccion CURVA_SUAVE = 
	       new EnumFueraInterseccion(2);

	public static final EnumFueraInterseccion CURVA_FUERTE_SIN_SENYALIZAR = 
	       new EnumFueraInterseccion(3);

	public static final EnumFueraInterseccion CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA = 
		   new EnumFueraInterseccion(4);

	public static final EnumFueraInterseccion CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA = 
		   new EnumFueraInterseccion(5);

	protected EnumFueraInterseccion(int value) {
		super(value);
	}

	/**
	 * Index i holds the label for code i + 1, in the same order as enumValueTable.
	 */
	private final static String stringTable[] = {
		"Recta",
		"Curva suave",
		"Curva fuerte sin señalizar",
		"Curva fuerte con señal y sin velocidad señalizada",
		"Curva fuerte con señal y velocidad señalizada"
		};
	
	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	@Override
	protected int getOffset() {
		return 1;
	}

	private final static EnumFueraInterseccion enumValueTable[] = {
		EnumFueraInterseccion.RECTA,
		EnumFueraInterseccion.CURVA_SUAVE,
		EnumFueraInterseccion.CURVA_FUERTE_SIN_SENYALIZAR,
		EnumFueraInterseccion.CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA,
		EnumFueraInterseccion.CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA
	};

	/**
	 * Scans the value table; the Integer is unboxed for the comparison, so codes match by number,
	 * not by reference. A null id, or a code outside 1–5 such as 0 or 6, returns null.
	 */
	public static EnumFueraInterseccion getFueraInterseccionByID(Integer id) {
		if(id == null) return null;
		
		for(int i = 0; i < enumValueTable.length; i++) {
			if(enumValueTable[i].getValue() == id) return enumValueTable[i];
		}
		
		return null;
	}

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}
}
