/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A list of action listeners. */
public interface ActionListenerSupport {

    void addActionListener(ActionListener listener);

    void removeActionListener(ActionListener listener);

    /** Sends the event to every listener. */
    void fireActionEvent(ActionEvent event);
}
