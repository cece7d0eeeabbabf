/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Behavior;

import java.awt.event.MouseEvent;

import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Listeners.ToolListener;

/** A map tool: the map control hands it the mouse events while it is the current tool. */
public abstract class Behavior {

    private MapControl mapControl;

    protected Behavior() {
    }

    public abstract ToolListener getListener();

    public void setMapControl(MapControl mapControl) {
        this.mapControl = mapControl;
    }

    public MapControl getMapControl() {
        return mapControl;
    }

    public void mouseClicked(MouseEvent e) throws BehaviorException {
    }
}
