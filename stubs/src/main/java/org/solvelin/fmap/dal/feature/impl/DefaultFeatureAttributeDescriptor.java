/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;

/** A column as read from the JDBC metadata. */
public class DefaultFeatureAttributeDescriptor implements FeatureAttributeDescriptor {

    private final String name;
    private final int dataType;
    private final int size;
    private final boolean primaryKey;
    private final boolean geometry;
    private final int srid;

    public DefaultFeatureAttributeDescriptor(String name, int dataType, String typeName, int size,
            boolean primaryKey, int srid) {
        this.name = name;
        this.dataType = dataType;
        this.size = size;
        this.primaryKey = primaryKey;
        this.geometry = "geometry".equalsIgnoreCase(typeName);
        this.srid = srid;
    }

    public String getName() {
        return name;
    }

    public int getDataType() {
        return dataType;
    }

    public int getSize() {
        return size;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public boolean isGeometry() {
        return geometry;
    }

    /** The SRID of a geometry column (0 when unknown). */
    public int getSRID() {
        return srid;
    }
}
