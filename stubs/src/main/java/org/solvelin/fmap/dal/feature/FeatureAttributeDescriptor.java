/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import org.solvelin.tools.dynobject.DynField;

/** A column of a feature type. */
public interface FeatureAttributeDescriptor extends DynField {

    String getName();

    /** The JDBC type (java.sql.Types). */
    int getDataType();

    int getSize();

    boolean isPrimaryKey();

    boolean isGeometry();
}
