/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing;

import org.solvelin.fmap.dal.swing.impl.DefaultDataSwingManager;

public final class DALSwingLocator {

    private static DataSwingManager manager;

    private DALSwingLocator() {
    }

    public static synchronized DataSwingManager getSwingManager() {
        if (manager == null) {
            manager = new DefaultDataSwingManager();
        }
        return manager;
    }
}
