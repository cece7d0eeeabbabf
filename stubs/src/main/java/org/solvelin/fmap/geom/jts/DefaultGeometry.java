/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.jts;

import java.awt.geom.Point2D;

import org.cresques.cts.ICoordTrans;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;
import org.locationtech.jts.operation.distance.DistanceOp;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;

/** A host geometry over a JTS geometry (any type without a more specific host interface). */
public class DefaultGeometry implements Geometry {

    protected org.locationtech.jts.geom.Geometry jts;

    DefaultGeometry(org.locationtech.jts.geom.Geometry jts) {
        this.jts = jts;
    }

    org.locationtech.jts.geom.Geometry getJTS() {
        return jts;
    }

    @Override
    public Geometry buffer(double distance)
            throws GeometryOperationNotSupportedException, GeometryOperationException {
        try {
            org.locationtech.jts.geom.Geometry result = jts.buffer(distance);
            result.setSRID(jts.getSRID());
            return JTSUtils.fromJTS(result);
        } catch (RuntimeException e) {
            throw new GeometryOperationException("Can not buffer geometry", e);
        }
    }

    @Override
    public Geometry[] closestPoints(Geometry other)
            throws GeometryOperationNotSupportedException, GeometryOperationException {
        org.locationtech.jts.geom.Geometry o = JTSUtils.toJTS(other);
        if (o == null) {
            throw new GeometryOperationNotSupportedException("closestPoints needs a geometry");
        }
        try {
            org.locationtech.jts.geom.Coordinate[] c = DistanceOp.nearestPoints(jts, o);
            return new Geometry[] { JTSUtils.createPoint(c[0].x, c[0].y, jts.getSRID()),
                    JTSUtils.createPoint(c[1].x, c[1].y, jts.getSRID()) };
        } catch (RuntimeException e) {
            throw new GeometryOperationException("Can not get closest points", e);
        }
    }

    @Override
    public void reProject(final ICoordTrans ct) {
        jts.apply(new CoordinateSequenceFilter() {
            public void filter(CoordinateSequence seq, int i) {
                Point2D p = ct.convert(new Point2D.Double(seq.getX(i), seq.getY(i)), null);
                seq.setOrdinate(i, CoordinateSequence.X, p.getX());
                seq.setOrdinate(i, CoordinateSequence.Y, p.getY());
            }

            public boolean isDone() {
                return false;
            }

            public boolean isGeometryChanged() {
                return true;
            }
        });
        String code = ct.getPDest() == null ? null : ct.getPDest().getAbrev();
        if (code != null && code.toUpperCase().startsWith("EPSG:")) {
            jts.setSRID(Integer.parseInt(code.substring(5).trim()));
        }
    }

    @Override
    public String toString() {
        return jts.toText();
    }
}
