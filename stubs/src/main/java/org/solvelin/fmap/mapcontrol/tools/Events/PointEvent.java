/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Events;

import org.solvelin.fmap.geom.primitive.Point;

/** A point clicked on the map. */
public class PointEvent {

    private final Point mapPoint;

    public PointEvent(Point mapPoint) {
        this.mapPoint = mapPoint;
    }

    /** The clicked point in map coordinates. */
    public Point getMapPoint() {
        return mapPoint;
    }
}
