/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom;

import org.cresques.cts.ICoordTrans;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;

/** A geometry of the host; backed by a JTS geometry (see {@link org.solvelin.fmap.geom.jts.JTSUtils}). */
public interface Geometry {

    /** Area within the given distance of this geometry. */
    Geometry buffer(double distance)
            throws GeometryOperationNotSupportedException, GeometryOperationException;

    /** The nearest points of this geometry and the other: [0] lies on this one, [1] on the other. */
    Geometry[] closestPoints(Geometry other)
            throws GeometryOperationNotSupportedException, GeometryOperationException;

    /** Transforms the coordinates of this geometry in place. */
    void reProject(ICoordTrans ct);
}
