/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.exception;

import org.solvelin.fmap.dal.exception.DataException;

/** A geometry value could not be built. */
public class CreateGeometryException extends DataException {

    private static final long serialVersionUID = 1L;

    public CreateGeometryException(String message, Throwable cause) {
        super(message, cause);
    }
}
