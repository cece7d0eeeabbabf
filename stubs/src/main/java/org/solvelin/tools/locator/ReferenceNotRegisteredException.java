/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.locator;

/** No class is registered under the asked name in a locator. */
public class ReferenceNotRegisteredException extends LocatorException {

    private static final long serialVersionUID = 1L;

    public ReferenceNotRegisteredException(String name, BaseLocator locator) {
        super("Reference '" + name + "' not registered in the locator "
            + (locator == null ? null : locator.getLocatorName()), null);
    }
}
