/*
 * Enumerates the cargo categories of a vehicle, mostly dangerous-goods classes, as int-coded
 * EnumSyntax singletons. Their Spanish labels and canonical instances come from the two parallel
 * tables below. A single lookup converts a stored code into a constant and falls back to
 * DESCONOCIDO for null or unknown codes.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumTipoCargaVehiculo extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    /**
     * Code 0 is also the result of a failed lookup, so after conversion an unmapped code cannot be
     * told apart from a stored 0.
     */
    public static final EnumTipoCargaVehiculo DESCONOCIDO = new EnumTipoCargaVehiculo(0);

    public static final EnumTipoCargaVehiculo MATERIAS_Y_OBJETOS_EXPLOSIVOS = new EnumTipoCargaVehiculo(1);

    public static final EnumTipoCargaVehiculo GASES = new EnumTipoCargaVehiculo(2);

    public static final EnumTipoCargaVehiculo MATERIAS_LIQUIDAS_INFLAMABLES = new EnumTipoCargaVehiculo(3);

    public static final EnumTipoCargaVehiculo MATERIAS_SOLIDAS_INFLAMABLES = new EnumTipoCargaVehiculo(4);

    public static final EnumTipoCargaVehiculo MATERIAS_SUSCEPTIBLES_INFLAMACION_ESPONTANEA = new EnumTipoCargaVehiculo(5);

    public static final EnumTipoCargaVehiculo MATERIAS_QUE_DESPRENDEN_GASES_INFLAMABLES_CON_AGUA = new EnumTipoCargaVehiculo(6);

    public static final EnumTipoCargaVehiculo MATERIAS_COMBURENTES = new EnumTipoCargaVehiculo(7);

    public static final EnumTipoCargaVehiculo PEROXIDOS_ORGANICOS = new EnumTipoCargaVehiculo(8);

    public static final EnumTipoCargaVehiculo MATERIAS_TOXICAS = new EnumTipoCargaVehiculo(9);

    public static final EnumTipoCargaVehiculo MATERIAS_INFEXIOSAS = new EnumTipoCargaVehiculo(10);

    public static final EnumTipoCargaVehiculo MATERIAS_RADIACTIVAS = new EnumTipoCargaVehiculo(11);

    public static final EnumTipoCargaVehiculo MATERIAS_CORROSIVAS = new EnumTipoCargaVehiculo(12);

    public static final EnumTipoCargaVehiculo MATERIAS_Y_OBJETOS_PELIGROSOS_DIVERSOS = new EnumTipoCargaVehiculo(13);

    public static final EnumTipoCargaVehiculo VEHICULO_VACIO_SIN_LIIAR = new EnumTipoCargaVehiculo(14);

    public static final EnumTipoCargaVehiculo OTROS = new EnumTipoCargaVehiculo(15);

    protected EnumTipoCargaVehiculo(int value) {
	super(value);
    }

    /**
     * Scans the value table for a matching code. For example, 13 returns
     * MATERIAS_Y_OBJETOS_PELIGROSOS_DIVERSOS, while null or anything outside 0 to 15 returns
     * DESCONOCIDO.
     */
    public static EnumTipoCargaVehiculo getTipoCargaVehiculoByID(Integer tipoCargaVehiculoID) {
	if(tipoCargaVehiculoID == null) {
	    return DESCONOCIDO;
	}
	for (int i = 0; i < enumValueTable.length; ++i) {
	    if (enumValueTable[i].getValue() == tipoCargaVehiculoID.intValue()) {
		return enumValueTable[i];
	    }
	}
	return DESCONOCIDO;
    }

    /**
     * Sixteen labels, one per code from 0 to 15 in order. With offset 0, toString on GASES (2)
     * returns element 2, so inserting a label shifts the text of every later constant.
     */
    private static final String[] stringTable = new String[] {"Desconocido",
	"Materias y objetos explosivos",
	"Gases",
	"Materias líquidas inflamables",
	"Materias sólidas inflamables",
	"Materias susceptibles de inflamación espontánea",
	"Materias que desprenden gases inflamables con el agua",
	"Materias comburentes",
	"Peróxidos orgánicos",
	"Materias tóxicas",
	"Materias infecciosas",
	"Materias radiactivas",
	"Materias corrosivas",
	"Materias y objetos peligrosos diversos",
	"Vehículo vacio sin liiar",
	"Otros" };

    @Override
    protected String[] getStringTable() {
	return stringTable;
    }

    /**
     * Must list the constants in code order with no gaps, since EnumSyntax picks the element at
     * value minus offset when it resolves a deserialized instance.
     */
    private static final EnumTipoCargaVehiculo[] enumValueTable = new EnumTipoCargaVehiculo[] {DESCONOCIDO,
	MATERIAS_Y_OBJETOS_EXPLOSIVOS,
	GASES,
	MATERIAS_LIQUIDAS_INFLAMABLES,
	MATERIAS_SOLIDAS_INFLAMABLES,
	MATERIAS_SUSCEPTIBLES_INFLAMACION_ESPONTANEA,
	MATERIAS_QUE_DESPRENDEN_GASES_INFLAMABLES_CON_AGUA,
	MATERIAS_COMBURENTES,
	PEROXIDOS_ORGANICOS,
	MATERIAS_TOXICAS,
	MATERIAS_INFEXIOSAS,
	MATERIAS_RADIACTIVAS,
	MATERIAS_CORROSIVAS,
	MATERIAS_Y_OBJETOS_PELIGROSOS_DIVERSOS,
	VEHICULO_VACIO_SIN_LIIAR,
	OTROS };

    @Override
    protected EnumSyntax[] getEnumValueTable() {
	return enumValueTable;
    }

}
