/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.primitive;

import org.solvelin.fmap.geom.Geometry;

/** A point; its ordinates are x, y, then z and m when present. */
public interface Point extends Geometry {

    double getX();

    double getY();

    /** Ordinate i: 0 = x, 1 = y, then z (if any), then m (if any). */
    double getCoordinateAt(int i);

    /** Number of ordinates (2 for XY, 3 for XYM or XYZ, 4 for XYZM). */
    int getDimension();
}
