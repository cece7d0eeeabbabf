/* Stand-in of the host GIS program's API (org.cresques.cts): only what the plug-ins call. */
package org.cresques.cts;

import java.awt.geom.Point2D;

/** A transformation of coordinates between two projections. */
public interface ICoordTrans {

    IProjection getPOrig();

    IProjection getPDest();

    /** Transforms ptOrig; the result goes to ptDest (a new point when null), which is returned. */
    Point2D convert(Point2D ptOrig, Point2D ptDest);
}
