package org.solvelin.cegesev.capacity.lib.api.exceptions;

import org.solvelin.tools.exception.BaseException;

/**
 * Import failure; the message tells the line of the file when it is a format error.
 */
public class CapacityImportException extends BaseException {

    private static final long serialVersionUID = -1503247725531098133L;

    public CapacityImportException(String message, Throwable cause) {
        super(message, cause, "_error_importing_capacities", serialVersionUID);
    }
}
