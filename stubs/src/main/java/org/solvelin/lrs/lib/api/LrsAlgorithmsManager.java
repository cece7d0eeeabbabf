/* Stand-in of the host GIS program's API (org.solvelin.lrs): only what the plug-ins call. */
package org.solvelin.lrs.lib.api;

import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;

/** Linear referencing over M-valued (multi)lines. */
public interface LrsAlgorithmsManager {

    /**
     * The point at measure m along the line, interpolated linearly between the vertices whose M
     * values enclose m; its last ordinate is m. Null when m lies outside the M range of the line.
     */
    Point getMPointFromGeometry(Geometry line, double m) throws CreateGeometryException;

    /** The point of the line nearest to the given one, whose last ordinate is the M of the line there. */
    Point getMPointFromGeometry(Geometry line, Point point)
            throws CreateGeometryException, GeometryOperationNotSupportedException, GeometryOperationException;
}
