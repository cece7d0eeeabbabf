/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project.documents.view.gui;

import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.fmap.mapcontrol.MapControl;

/** The window of a view: its document and the map control drawing the document's map. */
public interface IView {

    public ViewDocument getViewDocument();

    public MapControl getMapControl();
}
