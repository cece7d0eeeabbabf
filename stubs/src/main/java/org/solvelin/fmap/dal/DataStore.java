/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal;

import org.solvelin.tools.dispose.Disposable;

/** An open store of data. */
public interface DataStore extends Disposable {

    String getName();
}
