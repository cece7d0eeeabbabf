/* Stand-in of the host GIS program's API (org.solvelin.fmap.crs): only what the plug-ins call. */
package org.solvelin.fmap.crs;

import java.awt.geom.Point2D;

import org.cresques.cts.ICoordTrans;
import org.cresques.cts.IProjection;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/** A transformation between two projections, done by proj4j. */
class DefaultCoordTrans implements ICoordTrans {

    private final DefaultProjection orig;
    private final DefaultProjection dest;
    private final CoordinateTransform transform;

    DefaultCoordTrans(DefaultProjection orig, DefaultProjection dest) {
        this.orig = orig;
        this.dest = dest;
        this.transform = new CoordinateTransformFactory().createTransform(orig.getCRS(), dest.getCRS());
    }

    @Override
    public IProjection getPOrig() {
        return orig;
    }

    @Override
    public IProjection getPDest() {
        return dest;
    }

    @Override
    public Point2D convert(Point2D ptOrig, Point2D ptDest) {
        ProjCoordinate out = new ProjCoordinate();
        synchronized (transform) {
            transform.transform(new ProjCoordinate(ptOrig.getX(), ptOrig.getY()), out);
        }
        if (ptDest == null) {
            ptDest = new Point2D.Double();
        }
        ptDest.setLocation(out.x, out.y);
        return ptDest;
    }
}
