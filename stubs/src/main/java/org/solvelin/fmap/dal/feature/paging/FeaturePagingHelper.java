/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.paging;

import java.util.List;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

/** The features of a query, read once and handed out in pages. */
public interface FeaturePagingHelper {

    FeatureStore getFeatureStore();

    /** All features of the query. */
    List<Feature> asList() throws DataException;
}
