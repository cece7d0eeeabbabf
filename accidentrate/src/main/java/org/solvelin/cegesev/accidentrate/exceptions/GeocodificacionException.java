/*
 * Checked exception built from a message alone; its one constructor takes no cause.
 */
package org.solvelin.cegesev.accidentrate.exceptions;

public class GeocodificacionException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public GeocodificacionException(String msg) {
		super(msg);
	}
}
