/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import org.solvelin.tools.evaluator.Evaluator;

/**
 * Filter, order and attributes of a FeatureSet. Filters are AND-ed: those with SQL become the
 * WHERE clause, those without are evaluated on each feature.
 */
public interface FeatureQuery {

    void addFilter(String sql);

    void addFilter(Evaluator filter);

    /** The filters combined, or null. */
    Evaluator getFilter();

    void setOrder(FeatureQueryOrder order);

    /** The attributes to fetch (the primary key is always fetched); null means all. */
    void setAttributeNames(String[] names);

    void setFeatureType(FeatureType type);
}
