/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.exception;

public class ProviderNotRegisteredException extends DataException {

    private static final long serialVersionUID = 1L;

    public ProviderNotRegisteredException(String message) {
        super(message);
    }

    public ProviderNotRegisteredException(String message, Throwable cause) {
        super(message, cause);
    }
}
