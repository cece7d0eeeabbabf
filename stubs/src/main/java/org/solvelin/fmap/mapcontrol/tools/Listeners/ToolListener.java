/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol.tools.Listeners;

import java.awt.Image;

/** Receiver of the results of a map tool. */
public interface ToolListener {

    /** Cursor image while the tool is active (null: the default cursor). */
    Image getImageCursor();

    boolean cancelDrawing();
}
