/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.layers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.solvelin.fmap.mapcontext.MapContext;

/** The layers of a map context, in drawing order. */
public class FLayers {

    private final MapContext mapContext;
    private final List<FLayer> layers = new ArrayList<FLayer>();

    public FLayers(MapContext mapContext) {
        this.mapContext = mapContext;
    }

    public synchronized void addLayer(FLayer layer) {
        layers.add(layer);
        mapContext.invalidate();
    }

    /** Iterator over a copy of the layers. */
    public synchronized Iterator<FLayer> iterator() {
        return new ArrayList<FLayer>(layers).iterator();
    }
}
