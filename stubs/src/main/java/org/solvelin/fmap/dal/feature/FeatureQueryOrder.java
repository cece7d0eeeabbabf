/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import java.util.ArrayList;
import java.util.List;

/** The order of a query: attributes, each ascending or descending. */
public class FeatureQueryOrder {

    private final List<String> attributes = new ArrayList<String>();
    private final List<Boolean> ascending = new ArrayList<Boolean>();

    public void add(String attributeName, boolean asc) {
        attributes.add(attributeName);
        ascending.add(asc);
    }

    /** The ORDER BY list, e.g. {@code "fecha" DESC, "cod" ASC}. */
    public String getSQL() {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < attributes.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('"').append(attributes.get(i).replace("\"", "\"\"")).append('"');
            sql.append(ascending.get(i) ? " ASC" : " DESC");
        }
        return sql.toString();
    }
}
