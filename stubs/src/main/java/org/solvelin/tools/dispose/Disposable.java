/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dispose;

/** Something holding resources that are released by {@link #dispose()}. */
public interface Disposable {

    void dispose();
}
