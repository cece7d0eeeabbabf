/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext;

import java.awt.geom.Point2D;

import org.locationtech.jts.geom.Envelope;
import org.solvelin.fmap.geom.jts.JTSUtils;
import org.solvelin.fmap.geom.primitive.Point;

/**
 * Screen to map transform of a map control: the envelope is fitted, with one scale for both axes,
 * and centred in an image of the given size (y grows upwards on the map, downwards on screen).
 */
public class ViewPort {

    private final MapContext mapContext;
    private Envelope envelope = new Envelope(0, 1, 0, 1);
    private int width = 1;
    private int height = 1;

    ViewPort(MapContext mapContext) {
        this.mapContext = mapContext;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public void setImageSize(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    /** Map units per pixel. */
    private double scale() {
        double s = Math.max(envelope.getWidth() / width, envelope.getHeight() / height);
        return s > 0 ? s : 1;
    }

    /** Map distance covered by the given number of pixels. */
    public double toMapDistance(int pixels) {
        return pixels * scale();
    }

    /** The map point under a screen point, in the projection of the map. */
    public Point convertToMapPoint(Point2D screen) {
        double s = scale();
        double x = envelope.centre().x + (screen.getX() - width / 2.0) * s;
        double y = envelope.centre().y - (screen.getY() - height / 2.0) * s;
        return JTSUtils.createPoint(x, y, mapContext.getSRID());
    }

    /** The screen point of a map coordinate. */
    public Point2D fromMapPoint(double x, double y) {
        double s = scale();
        return new Point2D.Double(width / 2.0 + (x - envelope.centre().x) / s,
                height / 2.0 - (y - envelope.centre().y) / s);
    }
}
