/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.tools.dynobject.DynObject;

/**
 * A row: the values of the attributes of its type, in order. The same class serves read-only and
 * editable features; an editable one keeps the primary key values it was read with, so that
 * update and delete find the row even when the key is changed.
 */
public class DefaultFeature implements EditableFeature, DynObject {

    private final JDBCFeatureStore store;
    private final DefaultFeatureType type;
    private final Object[] values;
    private final Object[] originalValues;

    /** A feature of the store; originalValues are the values as read (null for a new feature). */
    public DefaultFeature(JDBCFeatureStore store, DefaultFeatureType type, Object[] values,
            Object[] originalValues) {
        this.store = store;
        this.type = type;
        this.values = values;
        this.originalValues = originalValues;
    }

    /** The value as read from the database, for locating the row (the current value if new). */
    Object getOriginal(int index) {
        return originalValues == null ? values[index] : originalValues[index];
    }

    private int index(String name) {
        int index = type.getIndex(name);
        if (index < 0) {
            throw new IllegalArgumentException("Attribute '" + name + "' not found in " + store.getName());
        }
        return index;
    }

    public Object get(String name) {
        return values[index(name)];
    }

    public Object get(int index) {
        return values[index];
    }

    public String getString(String name) {
        return toText(get(name));
    }

    public String getString(int index) {
        return toText(get(index));
    }

    private static String toText(Object value) {
        return value == null ? null : value.toString();
    }

    /** The value as a number: null and blank text give null. */
    static Number toNumber(Object value) {
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        String text = value.toString().trim();
        return text.isEmpty() ? null : new BigDecimal(text);
    }

    static boolean toBoolean(Object value) {
        if (value == null || value instanceof Boolean) {
            return Boolean.TRUE.equals(value);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        String text = value.toString().trim().toLowerCase();
        return text.equals("true") || text.equals("t") || text.equals("1");
    }

    static Date toDate(Object value) {
        if (value == null || value instanceof Date) {
            return (Date) value;
        }
        String text = value.toString().trim();
        if (text.length() == 10) {
            return java.sql.Date.valueOf(text);
        }
        return text.length() <= 8 ? Time.valueOf(text) : Timestamp.valueOf(text);
    }

    public int getInt(String name) {
        Number n = toNumber(get(name));
        return n == null ? 0 : n.intValue();
    }

    public int getInt(int index) {
        Number n = toNumber(get(index));
        return n == null ? 0 : n.intValue();
    }

    public long getLong(String name) {
        Number n = toNumber(get(name));
        return n == null ? 0 : n.longValue();
    }

    public double getDouble(String name) {
        Number n = toNumber(get(name));
        return n == null ? 0 : n.doubleValue();
    }

    public float getFloat(String name) {
        Number n = toNumber(get(name));
        return n == null ? 0 : n.floatValue();
    }

    public boolean getBoolean(String name) {
        return toBoolean(get(name));
    }

    public Date getDate(String name) {
        return toDate(get(name));
    }

    public Geometry getGeometry(String name) {
        return (Geometry) get(name);
    }

    public Geometry getDefaultGeometry() {
        String name = type.getDefaultGeometryAttributeName();
        return name == null ? null : getGeometry(name);
    }

    public FeatureType getType() {
        return type;
    }

    public FeatureStore getStore() {
        return store;
    }

    public Feature getCopy() {
        return new DefaultFeature(store, type, values.clone(), originalValues);
    }

    public EditableFeature getEditable() {
        return new DefaultFeature(store, type, values.clone(), originalValues);
    }

    public Feature getNotEditableCopy() {
        return getCopy();
    }

    public DynObject getAsDynObject() {
        return this;
    }

    public Object getDynValue(String name) {
        return get(name);
    }

    public void setDynValue(String name, Object value) {
        set(name, value);
    }

    public void set(String name, Object value) {
        values[index(name)] = value;
    }

    public void setString(String name, String value) {
        set(name, value);
    }

    public void setInt(String name, int value) {
        set(name, value);
    }

    public void setDouble(String name, double value) {
        set(name, value);
    }

    public void setBoolean(String name, boolean value) {
        set(name, value);
    }

    public void setDate(String name, Date value) {
        set(name, value);
    }

    public void setGeometry(String name, Geometry value) {
        set(name, value);
    }

    public void setDefaultGeometry(Geometry value) {
        String name = type.getDefaultGeometryAttributeName();
        if (name == null) {
            throw new IllegalArgumentException(store.getName() + " has no geometry attribute");
        }
        set(name, value);
    }

    public void copyFrom(Feature source) {
        DefaultFeatureType from = (DefaultFeatureType) source.getType();
        for (int i = 0; i < from.size(); i++) {
            int index = type.getIndex(from.get(i).getName());
            if (index >= 0) {
                values[index] = source.get(i);
            }
        }
    }
}
