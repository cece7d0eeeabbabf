/*
 * Checked exception for invalid data, carrying only a message text.
 */
package org.solvelin.cegesev.accidentrate.exceptions;

public class DatosNoValidosException extends Exception {

	
	private static final long serialVersionUID = 1L;

	public DatosNoValidosException(String msg) {
		super(msg);
	}
}
