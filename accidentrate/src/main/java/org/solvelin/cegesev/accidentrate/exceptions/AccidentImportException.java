/*
 * Checked import failure built on BaseException, carrying a message, a message key and a numeric
 * code alongside an optional cause.
 */
package org.solvelin.cegesev.accidentrate.exceptions;

import org.solvelin.tools.exception.BaseException;

public class AccidentImportException extends BaseException {

	private static final long serialVersionUID = -5339985071428722346L;

	protected AccidentImportException(String message, String messageKey, long code) {
		super(message, messageKey, code);
	}
	protected AccidentImportException(String message, Throwable cause, String messageKey, long code) {
		super(message, cause, messageKey, code);
	}
	
	/**
	 * Wraps any cause with a fixed message and message key, so callers supply only the underlying
	 * error.
	 */
	public AccidentImportException(Throwable cause) {
		super("Error importing process", cause, "_Error_importing_process", serialVersionUID);
	}

}
