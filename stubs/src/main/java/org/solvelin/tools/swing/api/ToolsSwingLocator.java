/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api;

import org.solvelin.tools.locator.BaseLocator;
import org.solvelin.tools.swing.api.threadsafedialogs.ThreadSafeDialogsManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.impl.DefaultThreadSafeDialogsManager;
import org.solvelin.tools.swing.impl.DefaultToolsSwingManager;
import org.solvelin.tools.swing.impl.DefaultWindowManager;

/** Locator of the Swing managers. */
public class ToolsSwingLocator extends BaseLocator {

    public static final String WINDOW_MANAGER_NAME = "org.solvelin.tools.swing.windowmanager";
    public static final String THREADSAFE_DIALOGS_MANAGER_NAME = "org.solvelin.tools.swing.threadsafedialogs";
    public static final String TOOLS_SWING_MANAGER_NAME = "org.solvelin.tools.swing.manager";

    private static final ToolsSwingLocator INSTANCE = new ToolsSwingLocator();

    static {
        INSTANCE.register(WINDOW_MANAGER_NAME, "Window manager", DefaultWindowManager.class);
        INSTANCE.register(THREADSAFE_DIALOGS_MANAGER_NAME, "Thread safe dialogs", DefaultThreadSafeDialogsManager.class);
        INSTANCE.register(TOOLS_SWING_MANAGER_NAME, "Tools swing manager", DefaultToolsSwingManager.class);
    }

    public static ToolsSwingLocator getInstance() {
        return INSTANCE;
    }

    public String getLocatorName() {
        return "ToolsSwingLocator";
    }

    /** The window manager; it is a {@link org.solvelin.tools.swing.api.windowmanager.WindowManager_v2}. */
    public static WindowManager getWindowManager() {
        return (WindowManager) INSTANCE.get(WINDOW_MANAGER_NAME);
    }

    public static ThreadSafeDialogsManager getThreadSafeDialogsManager() {
        return (ThreadSafeDialogsManager) INSTANCE.get(THREADSAFE_DIALOGS_MANAGER_NAME);
    }

    public static ToolsSwingManager getToolsSwingManager() {
        return (ToolsSwingManager) INSTANCE.get(TOOLS_SWING_MANAGER_NAME);
    }
}
