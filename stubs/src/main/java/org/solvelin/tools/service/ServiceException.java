/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.service;

import org.solvelin.tools.exception.BaseException;

/** Failure of a service to create what it was asked for. */
public class ServiceException extends BaseException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message, Throwable cause) {
        super(message, cause, "_service_error", serialVersionUID);
    }
}
