/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import java.util.Date;

import org.solvelin.fmap.geom.Geometry;

/** A feature whose values can be changed. */
public interface EditableFeature extends Feature {

    void set(String name, Object value);

    void setString(String name, String value);

    void setInt(String name, int value);

    void setDouble(String name, double value);

    void setBoolean(String name, boolean value);

    void setDate(String name, Date value);

    void setGeometry(String name, Geometry value);

    void setDefaultGeometry(Geometry value);

    /** Copies the values of the attributes both features have. */
    void copyFrom(Feature source);

    Feature getNotEditableCopy();
}
