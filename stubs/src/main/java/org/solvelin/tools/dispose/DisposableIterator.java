/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dispose;

import java.util.Iterator;

/** An iterator over an open cursor; {@link #dispose()} closes the cursor. */
@SuppressWarnings("rawtypes")
public interface DisposableIterator extends Iterator, Disposable {
}
