/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.exception;

import org.solvelin.tools.exception.BaseException;

public class DataException extends BaseException {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message, "_data_exception", serialVersionUID);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause, "_data_exception", serialVersionUID);
    }
}
