/*
 * Represents one filter condition that compares a field against either a literal value or another
 * field. A condition can link to one further condition through a relation, which chains conditions
 * into a list. The constructors validate the parts at once and throw on an incomplete condition.
 * toString renders the chain as SQL condition text, recursing into the linked expression.
 * toUserString renders the same chain with field aliases and user-facing values for display.
 */
package org.solvelin.cegesev.accidentrate.impl.query;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.EnumOperadores;
import org.solvelin.cegesev.accidentrate.query.EnumRelaciones;
import org.solvelin.cegesev.accidentrate.query.EnumTipoDatoResumido;
import org.solvelin.cegesev.accidentrate.query.IQueryExpression;

public class SimpleQueryExpression 
	implements IQueryExpression {
	private	DBField campo = null;
	private EnumOperadores operador = null;
	private SimpleQueryExpressionValue valor = null;
	private DBField otherCampo = null;
	private IQueryExpression expresionRelacionada = null;
	/**
	 * NINGUNA means no linked expression. Both render methods append a link only when the relation
	 * differs from NINGUNA and expresionRelacionada is set.
	 */
	private EnumRelaciones relacion = EnumRelaciones.NINGUNA;

	public SimpleQueryExpression(DBField field, EnumOperadores op, SimpleQueryExpressionValue val) 
		throws Exception {
		campo = field;
		operador = op;
		valor = val;
		// Validar expresión
		validarExpresion();
	}
	
	public SimpleQueryExpression(DBField field, EnumOperadores op, DBField otherField) 
		throws Exception {
		campo = field;
		operador = op;
		otherCampo = otherField;
		// Validar expresión
		validarExpresion();
	}
	
	/**
	 * Field and operator are required. A value or a second field is also required unless the
	 * operator is IS_NULL or IS_NOT_NULL. Each constructor sets at most one of valor and
	 * otherCampo.
	 */
	private void validarExpresion() throws Exception {
		if (campo == null)
			throw new Exception("Se requiere el campo en la expresión!");
		
		if (operador == null)
			throw new Exception("Se requiere el operador en la expresión!");
		
		if (operador != EnumOperadores.IS_NULL &&
				operador != EnumOperadores.IS_NOT_NULL &&
				valor == null && otherCampo == null)
			throw new Exception("Se requiere un valor de comparación u otro campo en la expresión!");
	}
	
	public DBField getField() {
		return campo;
	}
	
	public SimpleQueryExpressionValue getValue() {
		return valor;
	}
	
	public EnumOperadores getOperador() {
		return operador;
	}

	public DBField getOtherField() {
		return otherCampo;
	}
	
	/**
	 * Only one linked expression is held. A second call replaces the first, along with its
	 * relation.
	 */
	public void addQueryExpression(IQueryExpression expresion, EnumRelaciones relacion)
		throws Exception {
		if (expresion == null)
			throw new Exception("Se requiere la expresión!");

		if (relacion == null || relacion == EnumRelaciones.NINGUNA)
			throw new Exception("Se requiere la relación entre expresiones!");
			
		expresionRelacionada = expresion;
		this.relacion = relacion;
	}
	
	public IQueryExpression getExpresionRelacionada() {
		return expresionRelacionada;
	}
	
	public EnumRelaciones getRelacion() {
		return relacion;
	}

	/**
	 * For character fields both sides are upper-cased so the comparison ignores case. For example,
	 * value O'Brien renders as upper(field reference), the operator, then 'O''BRIEN'.
	 */
	public String toString() {
		StringBuffer sbExpresion = new StringBuffer();

		// Tipo de datos del campo
		EnumTipoDatoResumido tipoResumido = campo.getTipoResumido();
		// Mostrar el campo con alias de tabla seguido de punto
		// si el campo es de tipo caracter, realizar upper sobre el valor del campo
		if (tipoResumido == EnumTipoDatoResumido.CARACTER) {
			sbExpresion.append("upper(" + campo.getNameWithTableAliasAndInvertedCommas() + ")");
			
		} else {
			sbExpresion.append(campo.getNameWithTableAliasAndInvertedCommas());			
		}
		
		// Operador
		sbExpresion.append(" " + operador.toString() + " ");
		
		// Valor
		if (operador != EnumOperadores.IS_NULL &&
				operador != EnumOperadores.IS_NOT_NULL)
			if (otherCampo != null) {
				// Whether the second field gets upper() depends on the left field's type, not its
				// own.
				if (tipoResumido == EnumTipoDatoResumido.CARACTER)
					sbExpresion.append("upper(" + otherCampo.getNameWithTableAliasAndInvertedCommas() + ")");
				else
					sbExpresion.append(otherCampo.getNameWithTableAliasAndInvertedCommas());
			} else if (tipoResumido == EnumTipoDatoResumido.CARACTER) {
				sbExpresion.append("'" + escapeLiteral(valor.valorReal.toUpperCase()) + "'");	
			} else if (tipoResumido == EnumTipoDatoResumido.NUMERICO) {
				// Numeric and boolean values go in unquoted and unescaped, exactly as stored in
				// valorReal. A type outside the six handled adds no value text.
				sbExpresion.append(valor.valorReal);
			} else if (tipoResumido == EnumTipoDatoResumido.FECHA) {
				sbExpresion.append("date '" + escapeLiteral(valor.valorReal) + "'");
			} else if (tipoResumido == EnumTipoDatoResumido.HORA) {
				sbExpresion.append("time '" + escapeLiteral(valor.valorReal) + "'");
			} else if (tipoResumido == EnumTipoDatoResumido.TIMESTAMP) {
				sbExpresion.append("timestamp '" + escapeLiteral(valor.valorReal) + "'");
			} else if (tipoResumido == EnumTipoDatoResumido.BOOLEANO) {
				sbExpresion.append(valor.valorReal);
			}
		
		// The linked expression renders through its own toString, so a chain a, b, c yields a REL
		// b REL c without parentheses.
		if (expresionRelacionada != null && relacion != null &&
				relacion != EnumRelaciones.NINGUNA) {
			sbExpresion.append(" " + relacion.toString() + " ");
			sbExpresion.append(expresionRelacionada.toString());
		}
			
		return sbExpresion.toString();
	}
	/**
	 * Doubles each single quote, the standard SQL way to embed one in a quoted literal. Null
	 * passes through unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Uses bracketed field aliases and valorUsuario instead of valorReal. Character values get
	 * double quotes but no escaping or case change.
	 */
	public String toUserString() {
		StringBuffer sbExpresion = new StringBuffer();

		// Tipo de datos del campo
		EnumTipoDatoResumido tipoResumido = campo.getTipoResumido();
		// Mostrar el label del campo [alias]
		sbExpresion.append("[" + campo.getAlias() + "] ");
		
		// Operador
		sbExpresion.append(operador.toString() + " ");
		
		// Valor (salvo que sea un IS_NULL o IS_NOT_NULL)
		if (operador != EnumOperadores.IS_NULL &&
				operador != EnumOperadores.IS_NOT_NULL)
			if (otherCampo != null)
				sbExpresion.append("[" + otherCampo.getAlias() + "]");
			else if (tipoResumido == EnumTipoDatoResumido.CARACTER)
				sbExpresion.append("\"" + valor.valorUsuario + "\"");
			else
				sbExpresion.append(valor.valorUsuario);
		
		if (expresionRelacionada != null && relacion != null &&
				relacion != EnumRelaciones.NINGUNA) {
			sbExpresion.append(" " + relacion.toString() + " ");
			sbExpresion.append(expresionRelacionada.toUserString());
		}
			
		return sbExpresion.toString();
	}

}
