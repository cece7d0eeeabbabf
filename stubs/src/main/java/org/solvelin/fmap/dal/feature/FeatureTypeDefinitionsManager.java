/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import java.io.File;

import org.solvelin.tools.dynobject.DynClass;

/** Form definitions of feature types. */
public interface FeatureTypeDefinitionsManager {

    /** Registers a model file (a missing file is skipped). */
    void addModel(File model);

    DynClass get(FeatureStore store, FeatureType type);
}
