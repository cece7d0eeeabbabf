/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.EnumSet;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.io.Ordinate;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;
import org.locationtech.jts.io.WKBWriter;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.jts.JTSUtils;

/**
 * Values between JDBC and features. PostGIS geometries come as hexadecimal EWKB text (the output
 * of the geometry type) and go as EWKB through ST_GeomFromEWKB; M ordinates are kept both ways.
 */
final class JDBCValues {

    private JDBCValues() {
    }

    /** An SQL identifier in double quotes. */
    static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** The parameter marker of a column: geometries are built from EWKB. */
    static String marker(DefaultFeatureAttributeDescriptor attr) {
        return attr.isGeometry() ? "ST_GeomFromEWKB(?)" : "?";
    }

    /** The value of column i of the current row. */
    static Object read(ResultSet rs, int i, DefaultFeatureAttributeDescriptor attr) throws SQLException {
        if (attr.isGeometry()) {
            String hex = rs.getString(i);
            if (hex == null) {
                return null;
            }
            try {
                return JTSUtils.fromJTS(new WKBReader().read(WKBReader.hexToBytes(hex)));
            } catch (ParseException e) {
                throw new SQLException("Bad geometry in " + attr.getName() + ": " + e.getMessage(), e);
            }
        }
        switch (attr.getDataType()) {
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            return rs.getBytes(i);
        case Types.DATE:
            return rs.getDate(i);
        case Types.TIME:
            return rs.getTime(i);
        case Types.TIMESTAMP:
            return rs.getTimestamp(i);
        default:
            return rs.getObject(i);
        }
    }

    /** Sets parameter i to the value, converted to the type of the column. */
    static void bind(PreparedStatement ps, int i, DefaultFeatureAttributeDescriptor attr, Object value)
            throws SQLException {
        if (attr.isGeometry()) {
            if (value == null) {
                ps.setNull(i, Types.BINARY);
            } else {
                ps.setBytes(i, value instanceof byte[] ? (byte[]) value : toEWKB((Geometry) value, attr.getSRID()));
            }
            return;
        }
        boolean text = attr.getDataType() == Types.CHAR || attr.getDataType() == Types.VARCHAR
                || attr.getDataType() == Types.LONGVARCHAR;
        if (value == null || (!text && value instanceof String && ((String) value).trim().isEmpty())) {
            ps.setNull(i, attr.getDataType());
            return;
        }
        switch (attr.getDataType()) {
        case Types.SMALLINT:
        case Types.TINYINT:
        case Types.INTEGER:
            ps.setInt(i, DefaultFeature.toNumber(value).intValue());
            break;
        case Types.BIGINT:
            ps.setLong(i, DefaultFeature.toNumber(value).longValue());
            break;
        case Types.NUMERIC:
        case Types.DECIMAL:
            ps.setBigDecimal(i, new BigDecimal(DefaultFeature.toNumber(value).toString()));
            break;
        case Types.REAL:
            ps.setFloat(i, DefaultFeature.toNumber(value).floatValue());
            break;
        case Types.FLOAT:
        case Types.DOUBLE:
            ps.setDouble(i, DefaultFeature.toNumber(value).doubleValue());
            break;
        case Types.BIT:
        case Types.BOOLEAN:
            ps.setBoolean(i, DefaultFeature.toBoolean(value));
            break;
        case Types.DATE:
            ps.setDate(i, new java.sql.Date(DefaultFeature.toDate(value).getTime()));
            break;
        case Types.TIME:
            ps.setTime(i, new Time(DefaultFeature.toDate(value).getTime()));
            break;
        case Types.TIMESTAMP:
            ps.setTimestamp(i, new Timestamp(DefaultFeature.toDate(value).getTime()));
            break;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            ps.setBytes(i, (byte[]) value);
            break;
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
            ps.setString(i, value instanceof Date ? formatDate((Date) value) : value.toString());
            break;
        default:
            if (value instanceof String) {
                ps.setObject(i, value, Types.OTHER);
            } else {
                ps.setObject(i, value);
            }
        }
    }

    private static String formatDate(Date date) {
        return new java.sql.Date(date.getTime()).toString();
    }

    /** EWKB of the geometry with the SRID of the column (or its own, or the project's). */
    static byte[] toEWKB(Geometry geometry, int columnSrid) {
        org.locationtech.jts.geom.Geometry g = JTSUtils.toJTS(geometry).copy();
        if (columnSrid > 0) {
            g.setSRID(columnSrid);
        } else if (g.getSRID() == 0) {
            g.setSRID(DefaultFeatureType.DEFAULT_SRID);
        }
        boolean hasZ = false;
        boolean hasM = false;
        for (Coordinate c : g.getCoordinates()) {
            hasZ |= !Double.isNaN(c.getZ());
            hasM |= !Double.isNaN(c.getM());
        }
        WKBWriter writer = new WKBWriter(2 + (hasZ ? 1 : 0) + (hasM ? 1 : 0), true);
        EnumSet<Ordinate> ordinates = EnumSet.of(Ordinate.X, Ordinate.Y);
        if (hasZ) {
            ordinates.add(Ordinate.Z);
        }
        if (hasM) {
            ordinates.add(Ordinate.M);
        }
        writer.setOutputOrdinates(ordinates);
        return writer.write(g);
    }
}
