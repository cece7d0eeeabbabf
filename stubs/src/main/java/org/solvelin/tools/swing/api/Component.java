/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.api;

import javax.swing.JComponent;

/** Something with a Swing view. */
public interface Component {

    JComponent asJComponent();
}
