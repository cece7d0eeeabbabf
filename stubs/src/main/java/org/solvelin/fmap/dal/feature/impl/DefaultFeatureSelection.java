/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSelection;

/** Selected features of a store, matched by primary key (by their values when there is none). */
public class DefaultFeatureSelection extends DefaultFeatureSet implements FeatureSelection {

    private final List<Feature> selected = new ArrayList<Feature>();

    public DefaultFeatureSelection(JDBCFeatureStore store) {
        super(store, null);
    }

    @Override
    protected List<Feature> getFeatures() {
        return selected;
    }

    /** The primary key values of the feature (all values when the type has no key). */
    private static List<Object> key(Feature feature) {
        DefaultFeatureType type = (DefaultFeatureType) feature.getType();
        List<Object> key = new ArrayList<Object>();
        List<Object> all = new ArrayList<Object>();
        for (int i = 0; i < type.size(); i++) {
            Object value = ((DefaultFeature) feature).getOriginal(i);
            if (type.get(i).isPrimaryKey()) {
                key.add(value);
            }
            all.add(value instanceof byte[] ? null : value);
        }
        return key.isEmpty() ? all : key;
    }

    public void select(Feature feature) {
        if (!isSelected(feature)) {
            selected.add(feature);
        }
    }

    public void deselect(Feature feature) {
        List<Object> key = key(feature);
        for (Iterator<Feature> it = selected.iterator(); it.hasNext();) {
            if (key(it.next()).equals(key)) {
                it.remove();
            }
        }
    }

    public boolean isSelected(Feature feature) {
        List<Object> key = key(feature);
        for (Feature f : selected) {
            if (key(f).equals(key)) {
                return true;
            }
        }
        return false;
    }

    public void deselectAll() {
        selected.clear();
    }

    @Override
    public void dispose() {
    }
}
