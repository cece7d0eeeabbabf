/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami.ui.mdiManager;

import java.awt.Component;

/** The main window's window manager. */
public interface MDIManager {

    /** Opens a window (a view window) inside the main window and makes it the active one. */
    public void addWindow(Object window, int align);

    /** Brings the window holding the component to the front. */
    public void moveToFrom(Component component);
}
