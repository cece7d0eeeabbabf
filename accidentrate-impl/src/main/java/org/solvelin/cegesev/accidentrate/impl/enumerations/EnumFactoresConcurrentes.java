/*
 * Lists the concurring accident factors as EnumSyntax constants numbered 1 to 16 with no gaps.
 * Labels and deserialized instances come from the two tables by index value − 1, so both arrays
 * must keep the same order as the codes. For example, VELOCIDAD_INADECUADA is 6, so index 5 gives
 * "Velocidad inadecuada".
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumFactoresConcurrentes extends EnumSyntax{

	private static final long serialVersionUID = 1L;
	
	public static final EnumFactoresConcurrentes DISTRACCION = 
	       new EnumFactoresConcurrentes(1);

	public static final EnumFactoresConcurrentes INEXPERIENCIA_CONDUCTOR = 
	       new EnumFactoresConcurrentes(2);

	public static final EnumFactoresConcurrentes ALCOHOL_O_DROGAS = 
	       new EnumFactoresConcurrentes(3);
	
	public static final EnumFactoresConcurrentes CANSANCIO_SUENYO = 
	       new EnumFactoresConcurrentes(4);

	public static final EnumFactoresConcurrentes ENFERMEDAD = 
	       new EnumFactoresConcurrentes(5);
	
	public static final EnumFactoresConcurrentes VELOCIDAD_INADECUADA = 
	       new EnumFactoresConcurrentes(6);

	public static final EnumFactoresConcurrentes INFRACCION_NORMA_CIRCULACION = 
	       new EnumFactoresConcurrentes(7);

	public static final EnumFactoresConcurrentes ESTADO_CONDICION_VIA = 
		   new EnumFactoresConcurrentes(8);

	public static final EnumFactoresConcurrentes ESTADO_CONDICION_SENYALIZACION = 
		   new EnumFactoresConcurrentes(9);

	public static final EnumFactoresConcurrentes TRAMO_OBRAS = 
		   new EnumFactoresConcurrentes(10);
		
	public static final EnumFactoresConcurrentes MAL_ESTADO_VEHICULO = 
		   new EnumFactoresConcurrentes(11);

	public static final EnumFactoresConcurrentes AVERIA_MECANICA = 
		   new EnumFactoresConcurrentes(12);

	public static final EnumFactoresConcurrentes METEOROLOGIA_ADVERSA = 
		   new EnumFactoresConcurrentes(13);

	public static final EnumFactoresConcurrentes IRRUPCION_ANIMAL = 
		   new EnumFactoresConcurrentes(14);

	public static final EnumFactoresConcurrentes OTRO_FACTOR = 
		   new EnumFactoresConcurrentes(15);

	public static final EnumFactoresConcurrentes SIN_OPINION_DEFINIDA = 
		   new EnumFactoresConcurrentes(16);

	/**
	 * Protected; any value outside 1–16 has no table entry, so toString() falls back to the plain
	 * number.
	 */
	protected EnumFactoresConcurrentes(int value) {
		super(value);
	}

	/**
	 * Position i holds the label for code i + 1; an entry added at the end needs a matching
	 * constant at the end of enumValueTable.
	 */
	private final static String stringTable[] = {
		"Distracción",
		"Inexperiencia del conductor",
		"Alcohol o Drogas",
		"Cansancio o Sueño",
		"Enfermedad",
		"Velocidad inadecuada",
		"Infracción a norma de circulación",
		"Estado o condición de la vía",
		"Estado o condición de la señalización",
		"Tramo en obras",
		"Mal estado del vehículo",
		"Avería mecánica",
		"Meteorología adversa",
		"Irrupción de animal",
		"Otro factor",
		"Sin opinión definida"
		};
	
	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	@Override
	protected int getOffset() {
		return 1;
	}

	/**
	 * Must stay after the constants so its entries are not null when the class initializes;
	 * EnumSyntax's readResolve picks the instance from here by value − 1.
	 */
	private final static EnumFactoresConcurrentes enumValueTable[] = {
		EnumFactoresConcurrentes.DISTRACCION,
		EnumFactoresConcurrentes.INEXPERIENCIA_CONDUCTOR,
		EnumFactoresConcurrentes.ALCOHOL_O_DROGAS,
		EnumFactoresConcurrentes.CANSANCIO_SUENYO,
		EnumFactoresConcurrentes.ENFERMEDAD,
		EnumFactoresConcurrentes.VELOCIDAD_INADECUADA,
		EnumFactoresConcurrentes.INFRACCION_NORMA_CIRCULACION,
		EnumFactoresConcurrentes.ESTADO_CONDICION_VIA,
		EnumFactoresConcurrentes.ESTADO_CONDICION_SENYALIZACION,
		EnumFactoresConcurrentes.TRAMO_OBRAS,
		EnumFactoresConcurrentes.MAL_ESTADO_VEHICULO,
		EnumFactoresConcurrentes.AVERIA_MECANICA,
		EnumFactoresConcurrentes.METEOROLOGIA_ADVERSA,
		EnumFactoresConcurrentes.IRRUPCION_ANIMAL,
		EnumFactoresConcurrentes.OTRO_FACTOR,
		EnumFactoresConcurrentes.SIN_OPINION_DEFINIDA
	};

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}
}
