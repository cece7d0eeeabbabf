/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.layers.vectorial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.mapcontext.exceptions.LegendLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.rendering.legend.IVectorLegend;
import org.solvelin.tools.dispose.DisposableIterator;

/** A vector layer: the features of a store, limited by an optional base query. */
public class FLyrVect implements FLayer {

    private final FeatureStore store;
    private final Map<Object, Object> properties = new HashMap<Object, Object>();
    private String name;
    private boolean visible = true;
    private FeatureQuery baseQuery;
    private IVectorLegend legend;

    public FLyrVect(String name, FeatureStore store) {
        this.name = name;
        this.store = store;
    }

    public FeatureStore getFeatureStore() {
        return store;
    }

    /** The query that restricts the features of the layer; null means all. */
    public FeatureQuery getBaseQuery() {
        return baseQuery;
    }

    public void setBaseQuery(FeatureQuery baseQuery) {
        this.baseQuery = baseQuery;
    }

    public boolean isEditing() {
        return store.isEditing();
    }

    public void setLegend(IVectorLegend legend) throws LegendLayerException {
        this.legend = legend;
    }

    /** The default geometries of the layer's features (those without one are left out). */
    public List<Geometry> getGeometries() throws DataException {
        List<Geometry> geometries = new ArrayList<Geometry>();
        FeatureSet set = baseQuery == null ? store.getFeatureSet() : store.getFeatureSet(baseQuery);
        DisposableIterator it = null;
        try {
            it = set.fastIterator();
            while (it.hasNext()) {
                Geometry g = ((Feature) it.next()).getDefaultGeometry();
                if (g != null) {
                    geometries.add(g);
                }
            }
        } finally {
            if (it != null) {
                it.dispose();
            }
            set.dispose();
        }
        return geometries;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Object getProperty(Object key) {
        return properties.get(key);
    }

    @Override
    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    @Override
    public String toString() {
        return name;
    }
}
