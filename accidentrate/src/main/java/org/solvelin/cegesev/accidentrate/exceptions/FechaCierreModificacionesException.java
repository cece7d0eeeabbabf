/*
 * Checked exception with one constructor that takes a message and no cause or error code.
 */
package org.solvelin.cegesev.accidentrate.exceptions;

public class FechaCierreModificacionesException extends Exception {

	private static final long serialVersionUID = 1L;

	public FechaCierreModificacionesException(String msg) {
		super(msg);
	}

}
