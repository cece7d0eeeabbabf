/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.cresques.cts.IProjection;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.tools.dynobject.DynClass;
import org.solvelin.tools.dynobject.DynField;

/** The columns of a table or of a query result, in order; also the form definition of its features. */
public class DefaultFeatureType implements FeatureType, DynClass {

    /** SRID of the project's data, used when a geometry column declares none. */
    public static final int DEFAULT_SRID = 25830;

    private final DefaultFeatureAttributeDescriptor[] attributes;

    public DefaultFeatureType(List<DefaultFeatureAttributeDescriptor> attributes) {
        this.attributes = attributes.toArray(new DefaultFeatureAttributeDescriptor[attributes.size()]);
    }

    /**
     * The type with only the named attributes, first and in the order named (callers read them by
     * index), then the rest of the primary key; or this type for null.
     */
    public DefaultFeatureType subType(String[] names) {
        if (names == null) {
            return this;
        }
        List<String> wanted = Arrays.asList(names);
        List<DefaultFeatureAttributeDescriptor> sub = new ArrayList<DefaultFeatureAttributeDescriptor>();
        for (String name : names) {
            if (getIndex(name) >= 0) {
                sub.add(attributes[getIndex(name)]);
            }
        }
        for (DefaultFeatureAttributeDescriptor attr : attributes) {
            if (attr.isPrimaryKey() && !wanted.contains(attr.getName())) {
                sub.add(attr);
            }
        }
        return new DefaultFeatureType(sub);
    }

    public int size() {
        return attributes.length;
    }

    public DefaultFeatureAttributeDescriptor get(int index) {
        return attributes[index];
    }

    /** Index of the attribute, or -1. */
    public int getIndex(String name) {
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public FeatureAttributeDescriptor[] getAttributeDescriptors() {
        return attributes.clone();
    }

    public FeatureAttributeDescriptor getAttributeDescriptor(String name) {
        int index = getIndex(name);
        return index < 0 ? null : attributes[index];
    }

    public DynField[] getDynFields() {
        return attributes.clone();
    }

    public String getDefaultGeometryAttributeName() {
        for (DefaultFeatureAttributeDescriptor attr : attributes) {
            if (attr.isGeometry()) {
                return attr.getName();
            }
        }
        return null;
    }

    public IProjection getDefaultSRS() {
        int srid = DEFAULT_SRID;
        String geom = getDefaultGeometryAttributeName();
        if (geom != null && attributes[getIndex(geom)].getSRID() > 0) {
            srid = attributes[getIndex(geom)].getSRID();
        }
        return CRSFactory.getCRS("EPSG:" + srid);
    }

    public Iterator<FeatureAttributeDescriptor> iterator() {
        return Arrays.<FeatureAttributeDescriptor>asList(attributes).iterator();
    }
}
