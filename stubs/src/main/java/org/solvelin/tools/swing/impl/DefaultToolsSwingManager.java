/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.impl;

import org.solvelin.tools.swing.api.ActionListenerSupport;
import org.solvelin.tools.swing.api.ToolsSwingManager;

public class DefaultToolsSwingManager implements ToolsSwingManager {

    public ActionListenerSupport createActionListenerSupport() {
        return new DefaultActionListenerSupport();
    }
}
