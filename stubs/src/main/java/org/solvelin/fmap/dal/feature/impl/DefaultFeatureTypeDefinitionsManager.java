/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.io.File;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.feature.FeatureTypeDefinitionsManager;
import org.solvelin.tools.dynobject.DynClass;

/** The form definition of a type is the type itself: one field per attribute. */
public class DefaultFeatureTypeDefinitionsManager implements FeatureTypeDefinitionsManager {

    /** Model files only refine the forms: the stand-in builds them from the types, so they are not read. */
    public void addModel(File model) {
    }

    public DynClass get(FeatureStore store, FeatureType type) {
        return (DynClass) type;
    }
}
