/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Listeners;

import java.awt.Image;

import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;

/** Point listener whose subclasses only handle the single click. */
public abstract class AbstractPointListener implements PointListener {

    @Override
    public Image getImageCursor() {
        return null;
    }

    @Override
    public boolean cancelDrawing() {
        return false;
    }

    @Override
    public void pointDoubleClick(PointEvent event) throws BehaviorException {
    }
}
