/*
 * Plain checked exception whose only constructor passes a message straight to Exception.
 */
package org.solvelin.cegesev.accidentrate.exceptions;

public class ImportPrevioException extends Exception {

	private static final long serialVersionUID = 1L;

	public ImportPrevioException(String msg) {
		super(msg);
	}
}
