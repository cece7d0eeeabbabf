/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import java.util.Date;

import org.solvelin.fmap.geom.Geometry;
import org.solvelin.tools.dynobject.DynObject;

/**
 * One row of a store. Getters of an unknown attribute throw IllegalArgumentException; the number
 * getters give 0 and getBoolean false for a null value.
 */
public interface Feature {

    Object get(String name);

    Object get(int index);

    /** The value as text (null for null). */
    String getString(String name);

    String getString(int index);

    int getInt(String name);

    int getInt(int index);

    long getLong(String name);

    double getDouble(String name);

    float getFloat(String name);

    boolean getBoolean(String name);

    /** A java.sql.Date, Time or Timestamp as the column is date, time or timestamp. */
    Date getDate(String name);

    Geometry getGeometry(String name);

    Geometry getDefaultGeometry();

    FeatureType getType();

    FeatureStore getStore();

    /** A detached copy. */
    Feature getCopy();

    /** An editable copy, written back by FeatureStore.update. */
    EditableFeature getEditable();

    /** The attributes as a DynObject (changes show through). */
    DynObject getAsDynObject();
}
