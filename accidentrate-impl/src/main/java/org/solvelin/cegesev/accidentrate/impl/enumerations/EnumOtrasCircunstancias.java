/*
 * Defines fourteen constants valued 1 to 14 on javax.print.attribute.EnumSyntax. EnumSyntax maps
 * each value to a label and a singleton through the two parallel tables below. getOffset shifts
 * those lookups down by one because numbering starts at 1. getOtrasCircunstanciasByID returns
 * null, not a default, when nothing matches.
 */
package org.solvelin.cegesev.accidentrate.impl.enumerations;

import javax.print.attribute.EnumSyntax;

/**
 * Enumeración de los valores asociados a la circunstancias especiales del accidente
 */
public class EnumOtrasCircunstancias extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	public static final EnumOtrasCircunstancias PASO_A_NIVEL = new EnumOtrasCircunstancias(1);
	public static final EnumOtrasCircunstancias ESTRECHAMIENTO = new EnumOtrasCircunstancias(2);
	public static final EnumOtrasCircunstancias CAMBIO_DE_RASANTE = new EnumOtrasCircunstancias(3);
	public static final EnumOtrasCircunstancias FUERTE_DESCENSO = new EnumOtrasCircunstancias(4);
	public static final EnumOtrasCircunstancias FIRME_DESLIZANTE_SENYALIZADO = new EnumOtrasCircunstancias(5);
	public static final EnumOtrasCircunstancias BADEN = new EnumOtrasCircunstancias(6);
	public static final EnumOtrasCircunstancias ESCALON = new EnumOtrasCircunstancias(7);
	public static final EnumOtrasCircunstancias OBRAS = new EnumOtrasCircunstancias(8);
	public static final EnumOtrasCircunstancias BACHES = new EnumOtrasCircunstancias(9);
	public static final EnumOtrasCircunstancias INUNDACION = new EnumOtrasCircunstancias(10);
	public static final EnumOtrasCircunstancias PERALTE_INVERTIDO = new EnumOtrasCircunstancias(11);
	public static final EnumOtrasCircunstancias FIN_CARRIL_LENTO = new EnumOtrasCircunstancias(12);
	public static final EnumOtrasCircunstancias OTRA = new EnumOtrasCircunstancias(13);
	public static final EnumOtrasCircunstancias NINGUNA = new EnumOtrasCircunstancias(14);

	protected EnumOtrasCircunstancias(int value) {
		super(value);
	}

	/**
	 * Devuelve la circunstancia especial del identificador
	 * 
	 * @param id
	 *            Identificador a buscar
	 * 
	 * @return circunstancia especial del identificador, o null si no se encuentra
	 */
	public static EnumOtrasCircunstancias getOtrasCircunstanciasByID(Integer id) {
		// A null id must return before the loop, where comparing the int with the Integer unboxes
		// it and would throw a NullPointerException.
		if (id == null) {
			return null;
		}
		// Linear scan of all fourteen entries: id 6 returns BADEN, while 0 or 15 fall through to
		// null.
		for (int i = 0; i < enumValueTable.length; i++) {
			if (enumValueTable[i].getValue() == id) {
				return enumValueTable[i];
			}
		}
		return null;
	}

	/**
	 * Positional with the values: entry i labels value i + 1, so BADEN (6) reads index 5, "Badén".
	 */
	private static final String[] stringTable = { "Paso a nivel", "Estrechamiento", "Cambio de rasante", "Fuerte descenso", "Firme deslizante señalizado", "Badén",
			"Escalón", "Obras", "Baches", "Inundación", "Peralte invertido", "Fin carril lento", "Otra", "Ninguna" };

	@Override
	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * EnumSyntax subtracts this from the value before indexing either table; with 0 every label
	 * would shift by one and NINGUNA (14) would fall past the end.
	 */
	@Override
	protected int getOffset() {
		return 1;
	}

	/**
	 * Must keep stringTable's order, since it is indexed by value minus one.
	 */
	private static final EnumOtrasCircunstancias[] enumValueTable = { PASO_A_NIVEL, ESTRECHAMIENTO, CAMBIO_DE_RASANTE, FUERTE_DESCENSO, FIRME_DESLIZANTE_SENYALIZADO, BADEN,
			ESCALON, OBRAS, BACHES, INUNDACION, PERALTE_INVERTIDO, FIN_CARRIL_LENTO, OTRA, NINGUNA };

	@Override
	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}

}
