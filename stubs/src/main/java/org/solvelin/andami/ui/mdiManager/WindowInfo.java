/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami.ui.mdiManager;

/** Window properties; only the profile constants are used. */
public class WindowInfo {

    public static final int DIALOG_PROFILE = 2;
}
