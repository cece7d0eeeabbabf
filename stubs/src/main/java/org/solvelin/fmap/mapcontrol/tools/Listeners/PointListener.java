/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Listeners;

import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;

/** Receiver of the points clicked with a point tool. */
public interface PointListener extends ToolListener {

    void point(PointEvent event) throws BehaviorException;

    void pointDoubleClick(PointEvent event) throws BehaviorException;
}
