/* Stand-in of the host GIS program's API (org.solvelin.lrs): only what the plug-ins call. */
package org.solvelin.lrs.lib.impl;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LineString;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.jts.JTSUtils;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;

/** Linear referencing: M interpolation along the segments of each line string of a (multi)line. */
public class DefaultLrsAlgorithmsManager implements org.solvelin.lrs.lib.api.LrsAlgorithmsManager {

    @Override
    public Point getMPointFromGeometry(Geometry line, double m) throws CreateGeometryException {
        org.locationtech.jts.geom.Geometry jts = JTSUtils.toJTS(line);
        List<CoordinateSequence> parts = lines(jts);
        if (parts == null) {
            throw new CreateGeometryException("Not a line: " + line);
        }
        for (CoordinateSequence seq : parts) {
            for (int i = 0; i + 1 < seq.size(); i++) {
                double m0 = seq.getM(i);
                double m1 = seq.getM(i + 1);
                if (m >= Math.min(m0, m1) && m <= Math.max(m0, m1)) {
                    double f = m1 == m0 ? 0 : (m - m0) / (m1 - m0);
                    double x = seq.getX(i) + f * (seq.getX(i + 1) - seq.getX(i));
                    double y = seq.getY(i) + f * (seq.getY(i + 1) - seq.getY(i));
                    return JTSUtils.createPointM(x, y, m, jts.getSRID());
                }
            }
        }
        return null;
    }

    @Override
    public Point getMPointFromGeometry(Geometry line, Point point)
            throws CreateGeometryException, GeometryOperationNotSupportedException, GeometryOperationException {
        org.locationtech.jts.geom.Geometry jts = JTSUtils.toJTS(line);
        List<CoordinateSequence> parts = lines(jts);
        if (parts == null) {
            throw new GeometryOperationNotSupportedException("Not a line: " + line);
        }
        Coordinate p = new Coordinate(point.getX(), point.getY());
        double best = Double.POSITIVE_INFINITY;
        Point result = null;
        LineSegment seg = new LineSegment();
        for (CoordinateSequence seq : parts) {
            for (int i = 0; i + 1 < seq.size(); i++) {
                seg.setCoordinates(new Coordinate(seq.getX(i), seq.getY(i)),
                        new Coordinate(seq.getX(i + 1), seq.getY(i + 1)));
                double d = seg.distance(p);
                if (d < best) {
                    best = d;
                    double f = Math.max(0, Math.min(1, seg.projectionFactor(p)));
                    Coordinate c = seg.pointAlong(f);
                    double m = seq.getM(i) + f * (seq.getM(i + 1) - seq.getM(i));
                    result = JTSUtils.createPointM(c.x, c.y, m, jts.getSRID());
                }
            }
        }
        if (result == null) {
            throw new GeometryOperationException("Empty line: " + line);
        }
        return result;
    }

    /** The coordinate sequences of the line strings of a lineal geometry, or null when it is not lineal. */
    private static List<CoordinateSequence> lines(org.locationtech.jts.geom.Geometry jts) {
        if (jts == null || jts.getDimension() != 1) {
            return null;
        }
        List<CoordinateSequence> parts = new ArrayList<CoordinateSequence>();
        for (int i = 0; i < jts.getNumGeometries(); i++) {
            if (jts.getGeometryN(i) instanceof LineString) {
                parts.add(((LineString) jts.getGeometryN(i)).getCoordinateSequence());
            }
        }
        return parts;
    }
}
