/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.exception;

public class ValidateDataParametersException extends DataException {

    private static final long serialVersionUID = 1L;

    public ValidateDataParametersException(String message) {
        super(message);
    }

    public ValidateDataParametersException(String message, Throwable cause) {
        super(message, cause);
    }
}
