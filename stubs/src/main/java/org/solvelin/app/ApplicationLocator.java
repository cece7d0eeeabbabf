/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app;

public class ApplicationLocator {

    private static final ApplicationManager manager = new DefaultApplicationManager();

    public static ApplicationManager getManager() {
        return manager;
    }
}
