/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.cresques.cts.IProjection;
import org.solvelin.fmap.mapcontext.layers.FLayers;

/** The map of a view: its layers, its projection and its view port. */
public class MapContext {

    private final FLayers layers = new FLayers(this);
    private final ViewPort viewPort = new ViewPort(this);
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
    private IProjection projection;

    public FLayers getLayers() {
        return layers;
    }

    public ViewPort getViewPort() {
        return viewPort;
    }

    public IProjection getProjection() {
        return projection;
    }

    public void setProjection(IProjection projection) {
        this.projection = projection;
        invalidate();
    }

    /** EPSG number of the projection (0 when there is none). */
    int getSRID() {
        String code = projection == null ? null : projection.getAbrev();
        if (code != null && code.toUpperCase().startsWith("EPSG:")) {
            return Integer.parseInt(code.substring(5).trim());
        }
        return 0;
    }

    /** Listeners told when the layers or the projection change (the map controls showing it). */
    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /** Tells the listeners that the map must be drawn again. */
    public void invalidate() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(event);
        }
    }
}
