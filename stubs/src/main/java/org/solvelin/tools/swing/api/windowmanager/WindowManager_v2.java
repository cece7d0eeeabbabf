/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api.windowmanager;

import javax.swing.JComponent;

/** Window manager that also builds dialogs with buttons. */
public interface WindowManager_v2 extends WindowManager {

    int BUTTON_OK = 1;
    int BUTTON_CANCEL = 2;
    int BUTTON_APPLY = 4;

    /**
     * A dialog holding the contents under an optional header, with the buttons of the mask
     * {@code buttons}: 1 accept, 2 cancel/close, 4 apply (an extra button, relabelled by callers).
     */
    Dialog createDialog(JComponent contents, String title, String header, int buttons);
}
