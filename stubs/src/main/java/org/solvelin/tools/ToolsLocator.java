/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools;

import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.i18n.impl.DefaultI18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.identitymanagement.impl.DefaultSimpleIdentityManager;
import org.solvelin.tools.locator.BaseLocator;

/** Locator of the tools managers. */
public class ToolsLocator extends BaseLocator {

    public static final String I18N_MANAGER_NAME = "org.solvelin.tools.i18n.manager";
    public static final String IDENTITY_MANAGER_NAME = "org.solvelin.tools.identitymanagement.manager";

    private static final ToolsLocator INSTANCE = new ToolsLocator();

    static {
        INSTANCE.register(I18N_MANAGER_NAME, "I18n manager", DefaultI18nManager.class);
        INSTANCE.register(IDENTITY_MANAGER_NAME, "Identity manager", DefaultSimpleIdentityManager.class);
    }

    public static ToolsLocator getInstance() {
        return INSTANCE;
    }

    public String getLocatorName() {
        return "ToolsLocator";
    }

    public static I18nManager getI18nManager() {
        return (I18nManager) INSTANCE.get(I18N_MANAGER_NAME);
    }

    public static SimpleIdentityManager getIdentityManager() {
        return (SimpleIdentityManager) INSTANCE.get(IDENTITY_MANAGER_NAME);
    }
}
