/*
 * Collapses java.sql.Types codes into seven coarse data-type categories, each one an EnumSyntax
 * constant with its own integer value. getTipoResumido maps a SQL type code to its category, and
 * the two tables let EnumSyntax print and resolve each constant by that value.
 */
package org.solvelin.cegesev.accidentrate.query;

import java.sql.Types;

import javax.print.attribute.EnumSyntax;

/**
 * Enumerado del tipo de dato para un array de objetos
 * 
 * 
 */
public class EnumTipoDatoResumido extends EnumSyntax {

	private static final long serialVersionUID = 1L;

	protected EnumTipoDatoResumido(int value) {
		super(value);
	}

	public static final EnumTipoDatoResumido DESCONOCIDO = new EnumTipoDatoResumido(
			0);
	public static final EnumTipoDatoResumido BOOLEANO = new EnumTipoDatoResumido(
			1);
	public static final EnumTipoDatoResumido NUMERICO = new EnumTipoDatoResumido(
			2);
	public static final EnumTipoDatoResumido CARACTER = new EnumTipoDatoResumido(
			3);
	public static final EnumTipoDatoResumido FECHA = new EnumTipoDatoResumido(4);
	public static final EnumTipoDatoResumido HORA = new EnumTipoDatoResumido(5);
	public static final EnumTipoDatoResumido TIMESTAMP = new EnumTipoDatoResumido(
			6);

	/**
	 * Obtiene el tipo resumido a partir de un tipo sql
	 * 
	 * @param tipo
	 *            Tipo SQL
	 * 
	 * @return Tipo de dato resumido
	 */
	public static EnumTipoDatoResumido getTipoResumido(int tipo) {
		// Several SQL codes share one category: Types.DECIMAL and Types.DOUBLE both fall through
		// to NUMERICO. Codes not listed here, such as BIGINT, TINYINT or LONGVARCHAR, reach
		// default and give DESCONOCIDO.
		switch (tipo) {
		case Types.BOOLEAN:
		case Types.BIT:
			return BOOLEANO;

		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.NUMERIC:
		case Types.DECIMAL:
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
			return NUMERICO;

		case Types.CHAR:
		case Types.VARCHAR:
			return CARACTER;

		case Types.DATE:
			return FECHA;

		case Types.TIME:
			return HORA;

		case Types.TIMESTAMP:
			return TIMESTAMP;
		default:
			return DESCONOCIDO;
		}
	}

	/**
	 * Indexed by constant value: EnumSyntax.toString reads the entry at value minus the offset,
	 * which is 0 by default, so NUMERICO (value 2) prints as the third string. The order must
	 * match the values.
	 */
	private static final String[] stringTable = { "Desconocido", "Booleano",
			"Numérico", "Carácter", "Fecha", "Hora", "Timestamp" };

	protected String[] getStringTable() {
		return stringTable;
	}

	/**
	 * Kept in the same order as the values, because EnumSyntax.readResolve uses this table to
	 * return the shared constant after deserialization.
	 */
	private static final EnumTipoDatoResumido[] enumValueTable = { DESCONOCIDO,
			BOOLEANO, NUMERICO, CARACTER, FECHA, HORA, TIMESTAMP };

	protected EnumSyntax[] getEnumValueTable() {
		return enumValueTable;
	}
}
