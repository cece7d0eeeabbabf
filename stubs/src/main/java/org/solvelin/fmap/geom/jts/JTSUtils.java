/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.jts;

import org.locationtech.jts.geom.CoordinateXY;
import org.locationtech.jts.geom.CoordinateXYM;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.MultiLineString;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.primitive.Point;

/** Bridge between host geometries and the JTS geometries behind them. */
public final class JTSUtils {

    /** Factory of every JTS geometry the stand-in builds. */
    public static final GeometryFactory FACTORY = new GeometryFactory();

    private JTSUtils() {
    }

    /** The JTS geometry behind a host geometry (the same object: changes show through), or null. */
    public static org.locationtech.jts.geom.Geometry toJTS(Geometry geometry) {
        if (geometry == null) {
            return null;
        }
        return ((DefaultGeometry) geometry).getJTS();
    }

    /** Wraps a JTS geometry: points give a Point, multi line strings a MultiLine. Z and M ordinates are kept. */
    public static Geometry fromJTS(org.locationtech.jts.geom.Geometry geometry) {
        if (geometry == null) {
            return null;
        }
        if (geometry instanceof org.locationtech.jts.geom.Point) {
            return new DefaultPoint((org.locationtech.jts.geom.Point) geometry);
        }
        if (geometry instanceof MultiLineString) {
            return new DefaultMultiLine((MultiLineString) geometry);
        }
        return new DefaultGeometry(geometry);
    }

    /** A 2D point. */
    public static Point createPoint(double x, double y, int srid) {
        org.locationtech.jts.geom.Point p = FACTORY.createPoint(new CoordinateXY(x, y));
        p.setSRID(srid);
        return new DefaultPoint(p);
    }

    /** A point with an M ordinate (x, y, m). */
    public static Point createPointM(double x, double y, double m, int srid) {
        org.locationtech.jts.geom.Point p = FACTORY.createPoint(new CoordinateXYM(x, y, m));
        p.setSRID(srid);
        return new DefaultPoint(p);
    }
}
