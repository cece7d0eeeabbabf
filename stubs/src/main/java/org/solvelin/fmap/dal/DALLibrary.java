/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal;

import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

/** The data access library; nothing to set up (the manager is created on first use). */
public class DALLibrary extends AbstractLibrary {

    @Override
    protected void doInitialize() throws LibraryException {
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }
}
