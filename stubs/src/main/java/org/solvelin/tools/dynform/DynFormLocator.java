/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform;

import org.solvelin.tools.dynform.impl.DefaultDynFormManager;
import org.solvelin.tools.locator.BaseLocator;

/** Locator of the form manager. */
public class DynFormLocator extends BaseLocator {

    public static final String DYNFORM_MANAGER_NAME = "org.solvelin.tools.dynform.manager";

    private static final DynFormLocator INSTANCE = new DynFormLocator();

    static {
        INSTANCE.register(DYNFORM_MANAGER_NAME, "DynForm manager", DefaultDynFormManager.class);
    }

    public static DynFormLocator getInstance() {
        return INSTANCE;
    }

    public String getLocatorName() {
        return "DynFormLocator";
    }

    public static DynFormManager getDynFormManager() {
        return (DynFormManager) INSTANCE.get(DYNFORM_MANAGER_NAME);
    }
}
