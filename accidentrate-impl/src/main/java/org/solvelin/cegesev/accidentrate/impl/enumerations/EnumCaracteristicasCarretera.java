/*
 * Defines road-layout codes as a fixed set of javax.print.attribute.EnumSyntax constants, grouped
 * by tens: 10–13 straight road, 20–23 curves and 30–35 intersections. EnumSyntax gets a label by
 * indexing the string table at the value minus getOffset(), and on deserialization it returns the
 * instance at the same index of the value table. For example, INTERSECCION_GIRATORIA is 34, so 34
 * − 10 = 24 selects "Intersección - Giratoria". The unused codes between groups are null in both
 * tables.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumCaracteristicasCarretera extends EnumSyntax{

	private static final long serialVersionUID = 1L;
	
	public static final EnumCaracteristicasCarretera RECTA = 
	       new EnumCaracteristicasCarretera(10);

	public static final EnumCaracteristicasCarretera RECTA_CAMBIO_RASANTE = 
	       new EnumCaracteristicasCarretera(11);

	public static final EnumCaracteristicasCarretera RECTA_ESTRECHAMIENTO =
	       new EnumCaracteristicasCarretera(12);
	
	public static final EnumCaracteristicasCarretera RECTA_OBRAS = 
	       new EnumCaracteristicasCarretera(13);

	public static final EnumCaracteristicasCarretera CURVA_SUAVE = 
	       new EnumCaracteristicasCarretera(20);
	
	public static final EnumCaracteristicasCarretera CURVA_FUERTE_SIN_SENYALIZAR = 
	       new EnumCaracteristicasCarretera(21);

	public static final EnumCaracteristicasCarretera CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA = 
	new EnumCaracteristicasCarretera(22);

	public static final EnumCaracteristicasCarretera CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA = 
	new EnumCaracteristicasCarretera(23);

	public static final EnumCaracteristicasCarretera INTERSECCION_EN_T_O_Y = 
	       new EnumCaracteristicasCarretera(30);
		
	public static final EnumCaracteristicasCarretera INTERSECCION_EN_X_O_CRUZ = 
	       new EnumCaracteristicasCarretera(31);

	public static final EnumCaracteristicasCarretera INTERSECCION_ENLACE_DE_ENTRADA = 
		   new EnumCaracteristicasCarretera(32);

	public static final EnumCaracteristicasCarretera INTERSECCION_ENLACE_DE_SALIDA = 
		   new EnumCaracteristicasCarretera(33);

	public static final EnumCaracteristicasCarretera INTERSECCION_GIRATORIA = 
		   new EnumCaracteristicasCarretera(34);

	public static final EnumCaracteristicasCarretera INTERSECCION_OTROS = 
		   new EnumCaracteristicasCarretera(35);
	
	/**
	 * Protected, so each value must still fall between getOffset() and getOffset() plus the table
	 * length minus one to get a label.
	 */
	protected EnumCaracteristicasCarretera(int value) {
		super(value);
	}

	/**
	 * One label per constant, at position value minus getOffset(), in the same order as
	 * enumValueTable; unused codes hold null. Adding a constant needs an entry at the same
	 * position in both tables.
	 */
	private final static String stringTable[] = {
		"Recta",
		"Recta - Cambio rasante",
		"Recta - Estrechamiento",
		"Recta - Obras",
		null, null, null, null, null, null, // 14-19
		"Curva suave",
		"Curva fuerte sin señalizar",
		"Curva fuerte con señal y sin velocidad señalizada",
		"Curva fuerte con señal y velocidad señalizada",
		null, null, null, null, null, null, // 24-29
		"Intersección - T",
		"Intersección - X",
		"Intersección - Enlace Entrada",
		"Intersección - Enlace Salida",
		"Intersección - Giratoria",
		"Intersección - Otros"
		};
	
	@Override
	protected String[] getStringTable() {
		return stringTable;
	}
    
	/**
	 * Declared after the constants, so its entries are already set during static initialization;
	 * moved above them, every slot would hold null. EnumSyntax's readResolve uses it so that a
	 * deserialized value resolves to the same constant, and a null slot makes that resolution
	 * fail.
	 */
	private final static EnumCaracteristicasCarretera enumValueTable[] = {
		EnumCaracteristicasCarretera.RECTA,
		EnumCaracteristicasCarretera.RECTA_CAMBIO_RASANTE,
		EnumCaracteristicasCarretera.RECTA_ESTRECHAMIENTO,
		EnumCaracteristicasCarretera.RECTA_OBRAS,
		null, null, null, null, null, null, // 14-19
		EnumCaracteristicasCarretera.CURVA_SUAVE,
		EnumCaracteristicasCarretera.CURVA_FUERTE_SIN_SENYALIZAR,
		EnumCaracteristicasCarretera.CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA,
		EnumCaracteristicasCarretera.CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA,
		null, null, null, null, null, null, // 24-29
		EnumCaracteristicasCarretera.INTERSECCION_EN_T_O_Y,
		EnumCaracteristicasCarretera.INTERSECCION_EN_X_O_CRUZ,
		EnumCaracteristicasCarretera.INTERSECCION_ENLACE_DE_ENTRADA,
		EnumCaracteristicasCarretera.INTERSECCION_ENLACE_DE_SALIDA,
		EnumCaracteristicasCarretera.INTERSECCION_GIRATORIA,
		EnumCaracteristicasCarretera.INTERSECCION_OTROS
	};

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

	@Override
	protected int getOffset() {
		return 10;
	}
}
