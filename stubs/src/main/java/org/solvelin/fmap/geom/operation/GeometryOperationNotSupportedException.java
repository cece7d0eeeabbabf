/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.operation;

import org.solvelin.tools.exception.BaseException;

public class GeometryOperationNotSupportedException extends BaseException {

    private static final long serialVersionUID = 1L;

    public GeometryOperationNotSupportedException(String message) {
        super(message, "_geometry_operation_not_supported", 0);
    }

    public GeometryOperationNotSupportedException(String message, Throwable cause) {
        super(message, cause, "_geometry_operation_not_supported", 0);
    }
}
