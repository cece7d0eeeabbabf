/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api.threadsafedialogs;

/** Dialogs that may be opened from any thread (they are shown on the event thread). */
public interface ThreadSafeDialogsManager {

    /** A message box; {@code messageType} is a JOptionPane message type. */
    void messageDialog(String message, String title, int messageType);
}
