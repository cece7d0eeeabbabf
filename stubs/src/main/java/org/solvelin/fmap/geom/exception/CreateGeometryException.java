/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.exception;

import org.solvelin.tools.exception.BaseException;

public class CreateGeometryException extends BaseException {

    private static final long serialVersionUID = 1L;

    public CreateGeometryException(String message) {
        super(message, "_cant_create_geometry", 0);
    }

    public CreateGeometryException(String message, Throwable cause) {
        super(message, cause, "_cant_create_geometry", 0);
    }
}
