/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.util.List;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;

/** The features of a query, read once on first use (the page size does not matter: all are kept). */
public class DefaultFeaturePagingHelper implements FeaturePagingHelper {

    private final FeatureStore store;
    private final FeatureQuery query;
    private List<Feature> features;

    public DefaultFeaturePagingHelper(FeatureStore store, FeatureQuery query, int pageSize) {
        this.store = store;
        this.query = query == null ? store.createFeatureQuery() : query;
    }

    public FeatureStore getFeatureStore() {
        return store;
    }

    public synchronized List<Feature> asList() throws DataException {
        if (features == null) {
            features = ((JDBCFeatureStore) store).read((DefaultFeatureQuery) query);
        }
        return features;
    }
}
