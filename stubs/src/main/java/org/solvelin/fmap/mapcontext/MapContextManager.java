/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.rendering.legend.driver.ILegendReader;

public interface MapContextManager {

    /** A vector layer (FLyrVect) named name over the store. */
    FLayer createLayer(String name, FeatureStore store) throws LoadLayerException;

    /** Legend reader for files of the given extension (e.g. "gvsleg"). */
    ILegendReader createLegendReader(String fileExtension);
}
