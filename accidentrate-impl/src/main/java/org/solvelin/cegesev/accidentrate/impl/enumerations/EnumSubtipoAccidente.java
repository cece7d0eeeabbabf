/*
 * Defines thirty-four constants on javax.print.attribute.EnumSyntax whose values are sparse codes
 * between 0 and 71. Labels and constants live in two compact parallel arrays matched by position,
 * not by value. EnumSyntax indexes its tables by value minus offset (0 here), so getStringTable
 * and getEnumValueTable expand those arrays on each call into value-indexed arrays sized by
 * maxValue. getSubtipoAccidenteByID searches the compact array and falls back to DESCONOCIDO.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

/**
 * Enumeración de los valores asociados al subtipo de un accidente
 */
public class EnumSubtipoAccidente extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	public static final EnumSubtipoAccidente DESCONOCIDO = new EnumSubtipoAccidente(0); 
	public static final EnumSubtipoAccidente COLISION_VEHICULO_FRONTAL = new EnumSubtipoAccidente(11);
	public static final EnumSubtipoAccidente COLISION_VEHICULO_FRONTOLATERAL = new EnumSubtipoAccidente(12);
	public static final EnumSubtipoAccidente COLISION_VEHICULO_LATERAL = new EnumSubtipoAccidente(13);
	public static final EnumSubtipoAccidente COLISION_VEHICULO_ALCANCE = new EnumSubtipoAccidente(14);
	public static final EnumSubtipoAccidente COLISION_VEHICULO_MULTIPLE_O_EN_CARAVANA = new EnumSubtipoAccidente(15);
	public static final EnumSubtipoAccidente COLISION_VEHICULO_ESTACIONADO_O_AVERIADO = new EnumSubtipoAccidente(21);
	public static final EnumSubtipoAccidente COLISION_VALLA_DE_DEFENSA = new EnumSubtipoAccidente(22);
	public static final EnumSubtipoAccidente COLISION_BARRERA_PASO_A_NIVEL = new EnumSubtipoAccidente(23);
	public static final EnumSubtipoAccidente COLISION_OTRO_OBJETO_O_MATERIAL = new EnumSubtipoAccidente(24);
	public static final EnumSubtipoAccidente ATROPELLO_PEATON_SOSTENIENDO_BICICLETA = new EnumSubtipoAccidente(31);
	public static final EnumSubtipoAccidente ATROPELLO_PEATON_REPARANDO_VEHICULO = new EnumSubtipoAccidente(32);
	public static final EnumSubtipoAccidente ATROPELLO_PEATON_AISLADO_O_EN_GRUPO = new EnumSubtipoAccidente(33);
	public static final EnumSubtipoAccidente ATROPELLO_CONDUCTOR_DE_ANIMALES = new EnumSubtipoAccidente(34);
	public static final EnumSubtipoAccidente ATROPELLO_ANIMAL_CONDUCIDO_O_REBANYO = new EnumSubtipoAccidente(35);
	public static final EnumSubtipoAccidente ATROPELLO_ANIMALES_SUELTOS = new EnumSubtipoAccidente(36);
	public static final EnumSubtipoAccidente VUELCO_EN_LA_CALZADA = new EnumSubtipoAccidente(41);
	public static final EnumSubtipoAccidente CHOQUE_CON_ARBOL_O_POSTE_IZQ = new EnumSubtipoAccidente(51);
	public static final EnumSubtipoAccidente CHOQUE_CON_MURO_O_EDIFICIO_IZQ = new EnumSubtipoAccidente(52);
	public static final EnumSubtipoAccidente CHOQUE_CON_CUNETA_O_BORDILLO_IZQ = new EnumSubtipoAccidente(53);
	public static final EnumSubtipoAccidente OTRO_TIPO_DE_CHOQUE_IZQ = new EnumSubtipoAccidente(54);
	public static final EnumSubtipoAccidente CHOQUE_CON_ARBOL_O_POSTE_DER = new EnumSubtipoAccidente(61);
	public static final EnumSubtipoAccidente CHOQUE_CON_MURO_O_EDIFICIO_DER = new EnumSubtipoAccidente(62);
	public static final EnumSubtipoAccidente CHOQUE_CON_CUNETA_O_BORDILLO_DER = new EnumSubtipoAccidente(63);
	public static final EnumSubtipoAccidente OTRO_TIPO_DE_CHOQUE_DER = new EnumSubtipoAccidente(64);
	/**
	 * Declared after the right-side codes 61 to 64, yet only its position in enumValueTable and
	 * stringTable pairs it with a label; declaration order does not matter.
	 */
	public static final EnumSubtipoAccidente CON_DESPENYAMIENTO_IZQ = new EnumSubtipoAccidente(55);
	public static final EnumSubtipoAccidente CON_VUELCO_IZQ = new EnumSubtipoAccidente(56); 
	public static final EnumSubtipoAccidente EN_LLANO_IZQ = new EnumSubtipoAccidente(57);
	public static final EnumSubtipoAccidente OTRA_IZQ = new EnumSubtipoAccidente(58);
	public static final EnumSubtipoAccidente CON_DESPENYAMIENTO_DER = new EnumSubtipoAccidente(65);
	public static final EnumSubtipoAccidente CON_VUELCO_DER= new EnumSubtipoAccidente(66); 
	public static final EnumSubtipoAccidente EN_LLANO_DER= new EnumSubtipoAccidente(67); 
	public static final EnumSubtipoAccidente OTRA_DER = new EnumSubtipoAccidente(68); 
	public static final EnumSubtipoAccidente OTRO_TIPO_DE_ACCIDENTE = new EnumSubtipoAccidente(71); 

	protected EnumSubtipoAccidente(int value) {
		super(value);
	}

	/**
	 * Devuelve el subtipo de accidente según el identificador
	 * 
	 * @param id
	 *            Identificador a buscar
	 * 
	 * @return subtipo de accidente del identificador, o DESCONOCIDO si no se encuentra
	 */
	public static EnumSubtipoAccidente getSubtipoAccidenteByID(Integer id) {
		// A null id must return before the loop, where unboxing it in the comparison would throw a
		// NullPointerException.
		if (id == null) {
			return DESCONOCIDO;
		}
		// Scans the compact 34-entry array, not the expanded one, so gaps never match: id 66
		// returns CON_VUELCO_DER, id 16 or 99 returns DESCONOCIDO, and id 0 matches DESCONOCIDO
		// directly.
		for (int i = 0; i < enumValueTable.length; i++) {
			if (enumValueTable[i].getValue() == id) {
				return enumValueTable[i];
			}
		}
		return DESCONOCIDO;
	}

	/**
	 * Entry i labels enumValueTable[i], so both arrays must keep the same length (34) and order:
	 * index 25 pairs "Con despeñamiento" with CON_DESPENYAMIENTO_IZQ, value 55. Left and right
	 * variants share the same text.
	 */
	private static final String[] stringTable = { "Desconocido", "Frontal", "Frontolateral", "Lateral", "Alcance", "Múltiple o en caravana", "Vehículo estacionado o averiado", "Valla de defensa", "Barrera de paso a nivel", "Otro objeto o material", "Peatón sosteniendo bicicleta", "Peatón reparando vehículo", "Peatón asilado o en grupo", "Conductor de animales", "Animal conducido o rebaño", "Animales sueltos", "Vuelco en la calzada", "Choque con árbol o poste", "Choque con muro o edificio", "Conque con cuneta o bordillo", "Otro tipo de choque", "Choque con árbol o poste", "Choque con muro o edificio", "Choque con cuneta o bordillo", "Otro tipo de choque", "Con despeñamiento", "Con vuelco", "En llano", "Otra", "Con despeñamiento", "Con vuelco", "En llano", "Otra", "Otro tipo de accidente" };

	@Override
	protected String[] getStringTable() {
		// Builds a fresh 72-slot array (maxValue() is 71) on each call and copies each label into
		// the slot equal to its constant's value, for example "Otro tipo de accidente" into slot
		// 71; slots with no constant stay null.
		String[] table = new String[maxValue() + 1];
		for (int i = 0; i < enumValueTable.length; i++) {
			table[enumValueTable[i].getValue()] = stringTable[i];
		}
		return table;
	}

	/**
	 * Positional counterpart of stringTable. A new constant has to be appended here and its label
	 * placed at the same index in stringTable, or the expanded tables pair labels with the wrong
	 * values.
	 */
	private static final EnumSubtipoAccidente[] enumValueTable = { DESCONOCIDO, COLISION_VEHICULO_FRONTAL, COLISION_VEHICULO_FRONTOLATERAL, COLISION_VEHICULO_LATERAL, COLISION_VEHICULO_ALCANCE, COLISION_VEHICULO_MULTIPLE_O_EN_CARAVANA, COLISION_VEHICULO_ESTACIONADO_O_AVERIADO, COLISION_VALLA_DE_DEFENSA, COLISION_BARRERA_PASO_A_NIVEL, COLISION_OTRO_OBJETO_O_MATERIAL, ATROPELLO_PEATON_SOSTENIENDO_BICICLETA, ATROPELLO_PEATON_REPARANDO_VEHICULO, ATROPELLO_PEATON_AISLADO_O_EN_GRUPO, ATROPELLO_CONDUCTOR_DE_ANIMALES, ATROPELLO_ANIMAL_CONDUCIDO_O_REBANYO, ATROPELLO_ANIMALES_SUELTOS, VUELCO_EN_LA_CALZADA, CHOQUE_CON_ARBOL_O_POSTE_IZQ, CHOQUE_CON_MURO_O_EDIFICIO_IZQ, CHOQUE_CON_CUNETA_O_BORDILLO_IZQ, OTRO_TIPO_DE_CHOQUE_IZQ, CHOQUE_CON_ARBOL_O_POSTE_DER, CHOQUE_CON_MURO_O_EDIFICIO_DER, CHOQUE_CON_CUNETA_O_BORDILLO_DER, OTRO_TIPO_DE_CHOQUE_DER, CON_DESPENYAMIENTO_IZQ, CON_VUELCO_IZQ, EN_LLANO_IZQ, OTRA_IZQ, CON_DESPENYAMIENTO_DER, CON_VUELCO_DER, EN_LLANO_DER, OTRA_DER, OTRO_TIPO_DE_ACCIDENTE };

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		// Same expansion as getStringTable, so EnumSyntax can resolve a deserialized value
		// directly by index; an unused slot such as 16 holds null.
		EnumSyntax[] table = new EnumSyntax[maxValue() + 1];
		for (int i = 0; i < enumValueTable.length; i++) {
			table[enumValueTable[i].getValue()] = enumValueTable[i];
		}
		return table;
	}

	/**
	 * Takes the highest value in the compact array, starting from 0, which is 71 here. Both table
	 * builders size their arrays as this plus one so the top value has a slot.
	 */
	private static int maxValue() {
		int max = 0;
		for (EnumSubtipoAccidente e : enumValueTable) {
			max = Math.max(max, e.getValue());
		}
		return max;
	}

}
