/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Behavior;

import java.awt.event.MouseEvent;

import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;
import org.solvelin.fmap.mapcontrol.tools.Listeners.PointListener;
import org.solvelin.fmap.mapcontrol.tools.Listeners.ToolListener;

/** Tool that gives each clicked point, in map coordinates, to its listener. */
public class PointBehavior extends Behavior {

    private final PointListener listener;

    public PointBehavior(PointListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolListener getListener() {
        return listener;
    }

    @Override
    public void mouseClicked(MouseEvent e) throws BehaviorException {
        PointEvent event = new PointEvent(getMapControl().getViewPort().convertToMapPoint(e.getPoint()));
        if (e.getClickCount() == 2) {
            listener.pointDoubleClick(event);
        } else {
            listener.point(event);
        }
    }
}
