/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

public class PluginsLocator {

    private static PluginsManager manager;

    public static synchronized PluginsManager getManager() {
        if (manager == null) {
            manager = new PluginsManager(PluginsManager.getPluginFolders());
        }
        return manager;
    }
}
