/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project.documents.view;

import org.solvelin.app.project.documents.view.gui.IView;

/** Document manager of the views. */
public interface ViewManager {

    public static final String TYPENAME = "project.document.view2d";

    /** A new view with an empty map of its own. */
    public ViewDocument createDocument();

    /** The window showing the view (made on the first call). */
    public IView getMainWindow(Object viewDocument);
}
