/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing.impl;

import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.fmap.dal.swing.DataSwingManager;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.DefaultFeatureTableModel;

public class DefaultDataSwingManager implements DataSwingManager {

    @Override
    public FeatureTableModel createFeatureTableModel(FeaturePagingHelper pager) {
        return new DefaultFeatureTableModel(pager);
    }

    @Override
    public FeatureTableModel createFeatureTableModel(FeatureStore store, FeatureQuery query) {
        return new DefaultFeatureTableModel(store, query);
    }
}
