package org.solvelin.cegesev.accidentrate.impl.query;

/**
 * Objeto con los valores reales y de usuario de la expresión de consulta
 * 
 *
 */
public class SimpleQueryExpressionValue {
	public String valorReal = null;
	public String valorUsuario = null;
}
