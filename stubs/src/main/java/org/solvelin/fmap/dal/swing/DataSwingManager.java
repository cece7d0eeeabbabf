/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing;

import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;

public interface DataSwingManager {

    FeatureTableModel createFeatureTableModel(FeaturePagingHelper pager);

    FeatureTableModel createFeatureTableModel(FeatureStore store, FeatureQuery query);
}
