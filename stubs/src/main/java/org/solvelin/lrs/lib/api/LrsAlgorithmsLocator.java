/* Stand-in of the host GIS program's API (org.solvelin.lrs): only what the plug-ins call. */
package org.solvelin.lrs.lib.api;

import org.solvelin.lrs.lib.impl.DefaultLrsAlgorithmsManager;

public final class LrsAlgorithmsLocator {

    private static LrsAlgorithmsManager manager;

    private LrsAlgorithmsLocator() {
    }

    public static synchronized LrsAlgorithmsManager getLrsAlgorithmsManager() {
        if (manager == null) {
            manager = new DefaultLrsAlgorithmsManager();
        }
        return manager;
    }
}
