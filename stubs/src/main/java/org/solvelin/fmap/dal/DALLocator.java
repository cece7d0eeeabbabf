/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal;

import org.solvelin.fmap.dal.feature.FeatureTypeDefinitionsManager;
import org.solvelin.fmap.dal.feature.impl.DefaultFeatureTypeDefinitionsManager;
import org.solvelin.fmap.dal.impl.DefaultDataManager;

/** Gives the data manager and the feature type definitions manager (one of each). */
public final class DALLocator {

    private static DataManager dataManager;
    private static FeatureTypeDefinitionsManager definitionsManager;

    private DALLocator() {
    }

    public static synchronized DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DefaultDataManager();
        }
        return dataManager;
    }

    public static synchronized FeatureTypeDefinitionsManager getFeatureTypeDefinitionsManager() {
        if (definitionsManager == null) {
            definitionsManager = new DefaultFeatureTypeDefinitionsManager();
        }
        return definitionsManager;
    }
}
