/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.impl;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.MapContextManager;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontext.rendering.legend.driver.ILegendReader;

public class DefaultMapContextManager implements MapContextManager {

    @Override
    public FLayer createLayer(String name, FeatureStore store) throws LoadLayerException {
        if (store == null) {
            throw new LoadLayerException("No store for layer " + name, null);
        }
        return new FLyrVect(name, store);
    }

    @Override
    public ILegendReader createLegendReader(String fileExtension) {
        return new DefaultLegendReader();
    }
}
