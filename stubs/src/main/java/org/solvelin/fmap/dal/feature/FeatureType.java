/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import org.cresques.cts.IProjection;
import org.solvelin.tools.dynobject.DynField;

/** The columns of a store or of a query result. */
public interface FeatureType extends Iterable<FeatureAttributeDescriptor> {

    FeatureAttributeDescriptor[] getAttributeDescriptors();

    /** The descriptor of the attribute, or null. */
    FeatureAttributeDescriptor getAttributeDescriptor(String name);

    DynField[] getDynFields();

    /** The first geometry column, or null. */
    String getDefaultGeometryAttributeName();

    /** The projection of the geometry column. */
    IProjection getDefaultSRS();
}
