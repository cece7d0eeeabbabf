/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureQueryOrder;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.mapcontext.layers.vectorial.IntersectsGeometryEvaluator;
import org.solvelin.tools.evaluator.Evaluator;

/**
 * Filters (AND-ed), order and attribute names of a query. A filter with SQL goes to the WHERE
 * clause; a filter without SQL is evaluated on each feature read.
 */
public class DefaultFeatureQuery implements FeatureQuery {

    private final List<Evaluator> filters = new ArrayList<Evaluator>();
    private FeatureQueryOrder order;
    private String[] attributeNames;

    public void addFilter(String sql) {
        addFilter(new SQLEvaluator(sql));
    }

    public void addFilter(Evaluator filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    public Evaluator getFilter() {
        if (filters.size() == 1) {
            return filters.get(0);
        }
        return filters.isEmpty() ? null : new SQLEvaluator(getWhere());
    }

    /** The SQL filters AND-ed, or null when there is none. */
    String getWhere() {
        StringBuilder where = new StringBuilder();
        for (Evaluator filter : filters) {
            String sql = filter.getSQL();
            if (sql != null && !sql.trim().isEmpty()) {
                where.append(where.length() == 0 ? "" : " AND ").append('(').append(sql).append(')');
            }
        }
        return where.length() == 0 ? null : where.toString();
    }

    /** Whether the feature passes the filters that have no SQL. */
    boolean accept(Feature feature) {
        for (Evaluator filter : filters) {
            if (filter.getSQL() == null && filter instanceof IntersectsGeometryEvaluator
                    && !((IntersectsGeometryEvaluator) filter).evaluate(feature)) {
                return false;
            }
        }
        return true;
    }

    public void setOrder(FeatureQueryOrder order) {
        this.order = order;
    }

    public FeatureQueryOrder getOrder() {
        return order;
    }

    public void setAttributeNames(String[] names) {
        this.attributeNames = names;
    }

    public String[] getAttributeNames() {
        return attributeNames;
    }

    /** The type is that of the store the query is given to. */
    public void setFeatureType(FeatureType type) {
    }
}
