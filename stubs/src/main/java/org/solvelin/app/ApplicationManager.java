/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app;

import java.awt.Component;

import org.solvelin.andami.ui.mdiManager.MDIManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.fmap.mapcontext.MapContextManager;

/** The application: its project, its windows, the active view, messages. */
public interface ApplicationManager {

    public ProjectManager getProjectManager();

    public MDIManager getUIManager();

    public MapContextManager getMapContextManager();

    /** The active view window (an IView) when its document is of the given class, else null. */
    public Object getActiveComponent(Class<?> documentClass);

    /** The main window, or null while there is none. */
    public Component getRootComponent();

    /** The document of the active window when it is of the given type name, else null. */
    public Object getActiveDocument(String documentTypeName);

    /** A message dialog; messageType as in JOptionPane. */
    public void messageDialog(String message, String title, int messageType);

    /** A message in the status bar; messageType 1 is information, 2 an error. */
    public void message(String message, int messageType);
}
