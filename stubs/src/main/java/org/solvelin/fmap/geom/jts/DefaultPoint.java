/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.jts;

import org.locationtech.jts.geom.CoordinateSequence;
import org.solvelin.fmap.geom.primitive.Point;

/** A host point over a JTS point; ordinates x, y, then z and m when the point has them. */
public class DefaultPoint extends DefaultGeometry implements Point {

    DefaultPoint(org.locationtech.jts.geom.Point jts) {
        super(jts);
    }

    private CoordinateSequence seq() {
        return ((org.locationtech.jts.geom.Point) jts).getCoordinateSequence();
    }

    @Override
    public double getX() {
        return seq().getX(0);
    }

    @Override
    public double getY() {
        return seq().getY(0);
    }

    @Override
    public double getCoordinateAt(int i) {
        CoordinateSequence s = seq();
        boolean hasZ = s.hasZ();
        switch (i) {
        case 0:
            return s.getX(0);
        case 1:
            return s.getY(0);
        case 2:
            return hasZ ? s.getZ(0) : s.getM(0);
        case 3:
            return s.getM(0);
        default:
            throw new ArrayIndexOutOfBoundsException(i);
        }
    }

    @Override
    public int getDimension() {
        return seq().getDimension();
    }
}
