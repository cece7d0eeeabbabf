/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.util.Iterator;
import java.util.List;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.visitor.VisitCanceledException;
import org.solvelin.tools.visitor.Visitor;

/** The features of a query, read from the store when first used. */
public class DefaultFeatureSet implements FeatureSet {

    private final JDBCFeatureStore store;
    private final DefaultFeatureQuery query;
    private List<Feature> features;

    public DefaultFeatureSet(JDBCFeatureStore store, DefaultFeatureQuery query) {
        this.store = store;
        this.query = query;
    }

    /** The features (read on first call). */
    protected List<Feature> getFeatures() throws DataException {
        if (features == null) {
            features = store.read(query);
        }
        return features;
    }

    public DisposableIterator fastIterator() throws DataException {
        final Iterator<Feature> it = getFeatures().iterator();
        return new DisposableIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return it.next();
            }

            public void remove() {
                it.remove();
            }

            public void dispose() {
            }
        };
    }

    public DisposableIterator iterator() throws DataException {
        return fastIterator();
    }

    public long getSize() throws DataException {
        return getFeatures().size();
    }

    public boolean isEmpty() throws DataException {
        return getFeatures().isEmpty();
    }

    public void accept(Visitor visitor) throws BaseException {
        try {
            for (Feature feature : getFeatures()) {
                visitor.visit(feature);
            }
        } catch (VisitCanceledException e) {
            // the visitor ended the visit
        }
    }

    public void dispose() {
        features = null;
    }
}
