/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.locator;

/** Failure of a locator to hand out a reference (unchecked). */
public class LocatorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LocatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
