/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext;

import org.solvelin.fmap.mapcontext.impl.DefaultMapContextManager;

public final class MapContextLocator {

    private static MapContextManager manager;

    private MapContextLocator() {
    }

    public static synchronized MapContextManager getMapContextManager() {
        if (manager == null) {
            manager = new DefaultMapContextManager();
        }
        return manager;
    }
}
