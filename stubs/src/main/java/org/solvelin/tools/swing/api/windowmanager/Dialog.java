/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api.windowmanager;

import java.awt.event.ActionListener;

import org.solvelin.tools.swing.api.Component;

/**
 * Contents with buttons. Pressing a button sets {@link #getAction()} to its code and calls the
 * action listeners; buttons 1 and 2 then close the window, button 4 leaves it open. Closing the
 * window from its frame counts as pressing 2.
 */
public interface Dialog extends Component {

    void addActionListener(ActionListener listener);

    int getAction();

    void setButtonLabel(int button, String label);

    void show(WindowManager.MODE mode);
}
