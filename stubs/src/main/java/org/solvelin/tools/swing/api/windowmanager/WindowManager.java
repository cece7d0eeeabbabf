/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api.windowmanager;

import javax.swing.JComponent;

/** Shows components in windows of their own. */
public interface WindowManager {

    /** WINDOW: a window of its own, not modal; DIALOG: a modal dialog. */
    enum MODE {
        WINDOW, DIALOG
    }

    /**
     * Shows the component in a window. Closing the window hides the component, and hiding the
     * component closes the window.
     */
    void showWindow(JComponent component, String title, MODE mode);
}
