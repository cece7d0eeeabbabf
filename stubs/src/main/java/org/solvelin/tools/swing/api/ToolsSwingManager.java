/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api;

/** Factory of the small Swing helpers. */
public interface ToolsSwingManager {

    ActionListenerSupport createActionListenerSupport();
}
