/*
 * Defines the fixed set of accident types as int-coded singletons on top of EnumSyntax. EnumSyntax
 * uses the parallel string and value tables below to print each constant as its Spanish label and
 * to resolve deserialized copies back to the same constant. Two lookups turn stored IDs into
 * constants: one matches the type ID directly, the other derives the type from a subtype ID by
 * grouping EnumSubtipoAccidente constants. Both return DESCONOCIDO for null or unmatched input,
 * never null.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

public class EnumTipoAccidente extends EnumSyntax {

    private static final long serialVersionUID = 1L;

    /**
     * Value 0 is both a real code and the fallback that both lookups return for null or unmatched
     * IDs.
     */
    public static final EnumTipoAccidente DESCONOCIDO = new EnumTipoAccidente(0);

    public static final EnumTipoAccidente COLISION_VEHICULO_EN_MARCHA = new EnumTipoAccidente(1);

    public static final EnumTipoAccidente COLISION_VEHICULO_CON_OBSTACULO_EN_CALZADA = new EnumTipoAccidente(2);

    public static final EnumTipoAccidente ATROPELLO = new EnumTipoAccidente(3);

    public static final EnumTipoAccidente VUELCO_EN_CALZADA = new EnumTipoAccidente(4);

    public static final EnumTipoAccidente SALIDA_DE_LA_VIA_CON_COLISION = new EnumTipoAccidente(5);

    public static final EnumTipoAccidente SALIDA_DE_LA_VIA_SIN_COLISION = new EnumTipoAccidente(6);

    public static final EnumTipoAccidente OTRO_TIPO_DE_ACCIDENTE = new EnumTipoAccidente(7);

    /**
     * Each value must equal its position in both tables, because EnumSyntax indexes them by value
     * minus offset, and the offset is 0 here.
     */
    protected EnumTipoAccidente(int value) {
	super(value);
    }

    /**
     * Linear scan over enumValueTable comparing codes. For example, ID 3 matches ATROPELLO, while
     * null, negative or out-of-range IDs such as 9 yield DESCONOCIDO.
     */
    public static EnumTipoAccidente getTipoAccidenteByID(Integer tipoAccidenteID) {
	if(tipoAccidenteID == null) {
	    return DESCONOCIDO;
	}
	for (int i = 0; i < enumValueTable.length; ++i) {
	    if (enumValueTable[i].getValue() == tipoAccidenteID.intValue()) {
		return enumValueTable[i];
	    }
	}
	return DESCONOCIDO;
    }

    /**
     * Maps a subtype ID to its parent type by resolving the subtype first and then testing it
     * against each group by reference. Reference tests work because EnumSyntax constants stay
     * singletons, even after deserialization.
     */
    public static EnumTipoAccidente getTipoAccidenteByIDSubtipo(Integer subtipoAccidenteID) {

	if(subtipoAccidenteID == null) {
	    return DESCONOCIDO;
	}
	EnumSubtipoAccidente subtipoAccidente = EnumSubtipoAccidente.getSubtipoAccidenteByID(subtipoAccidenteID);

	if(subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_FRONTAL ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_FRONTOLATERAL ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_LATERAL ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_ALCANCE ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_MULTIPLE_O_EN_CARAVANA) {
	    return COLISION_VEHICULO_EN_MARCHA;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.COLISION_VEHICULO_ESTACIONADO_O_AVERIADO ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_VALLA_DE_DEFENSA ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_BARRERA_PASO_A_NIVEL ||
		subtipoAccidente == EnumSubtipoAccidente.COLISION_OTRO_OBJETO_O_MATERIAL) {
	    return COLISION_VEHICULO_CON_OBSTACULO_EN_CALZADA;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_PEATON_SOSTENIENDO_BICICLETA ||
		subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_PEATON_REPARANDO_VEHICULO ||
		subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_PEATON_AISLADO_O_EN_GRUPO ||
		subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_CONDUCTOR_DE_ANIMALES ||
		subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_ANIMAL_CONDUCIDO_O_REBANYO ||
		subtipoAccidente == EnumSubtipoAccidente.ATROPELLO_ANIMALES_SUELTOS) {
	    return ATROPELLO;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.VUELCO_EN_LA_CALZADA) {
	    return VUELCO_EN_CALZADA;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_ARBOL_O_POSTE_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_MURO_O_EDIFICIO_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_CUNETA_O_BORDILLO_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.OTRO_TIPO_DE_CHOQUE_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_ARBOL_O_POSTE_DER ||
		subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_MURO_O_EDIFICIO_DER ||
		subtipoAccidente == EnumSubtipoAccidente.CHOQUE_CON_CUNETA_O_BORDILLO_DER ||
		subtipoAccidente == EnumSubtipoAccidente.OTRO_TIPO_DE_CHOQUE_DER) {
	    return SALIDA_DE_LA_VIA_CON_COLISION;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.CON_DESPENYAMIENTO_IZQ	||
		subtipoAccidente == EnumSubtipoAccidente.CON_VUELCO_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.EN_LLANO_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.OTRA_IZQ ||
		subtipoAccidente == EnumSubtipoAccidente.CON_DESPENYAMIENTO_DER ||
		subtipoAccidente == EnumSubtipoAccidente.CON_VUELCO_DER ||
		subtipoAccidente == EnumSubtipoAccidente.EN_LLANO_DER ||
		subtipoAccidente == EnumSubtipoAccidente.OTRA_DER) {
	    return SALIDA_DE_LA_VIA_SIN_COLISION;
	}
	if(subtipoAccidente == EnumSubtipoAccidente.OTRO_TIPO_DE_ACCIDENTE) {
	    return OTRO_TIPO_DE_ACCIDENTE;
	}

	// Reached for any subtype not listed in a group above, including whatever
	// getSubtipoAccidenteByID returns for an unknown ID. A newly added subtype constant therefore
	// maps to DESCONOCIDO until it is placed in one of the groups.
	return DESCONOCIDO;
    }

    /**
     * Labels used by EnumSyntax.toString, indexed by value. For example,
     * COLISION_VEHICULO_EN_MARCHA (1) prints element 1, so the order must follow the codes
     * exactly.
     */
    private static final String[] stringTable = new String[] {"Desconocido",
	"Colisión vehiculo en marcha",
	"Colisión vehículo con obstáculo en calzada",
	"Atropello",
	"Vuelco en calzada",
	"Salida de la vía con colisión",
	"Salida de la vía sin colisión",
	"Otro tipo de accidente" };

    @Override
    protected String[] getStringTable() {
	return stringTable;
    }

    /**
     * EnumSyntax reads this table to resolve deserialized instances, and the lookups scan it, so
     * entry i must be the constant with value i. It is declared after the constants so they
     * already exist when the array is filled.
     */
    private static final EnumTipoAccidente[] enumValueTable = new EnumTipoAccidente[] {DESCONOCIDO,
	COLISION_VEHICULO_EN_MARCHA,
	COLISION_VEHICULO_CON_OBSTACULO_EN_CALZADA,
	ATROPELLO,
	VUELCO_EN_CALZADA,
	SALIDA_DE_LA_VIA_CON_COLISION,
	SALIDA_DE_LA_VIA_SIN_COLISION,
	OTRO_TIPO_DE_ACCIDENTE };

    @Override
    protected EnumSyntax[] getEnumValueTable() {
	return enumValueTable;
    }

}
