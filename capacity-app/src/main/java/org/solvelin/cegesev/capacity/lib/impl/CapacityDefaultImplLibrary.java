/*
 * Plugs the default implementation into the library system: it stands as the implementation of
 * CapacityLibrary and registers DefaultCapacityManager with the locator.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import org.solvelin.cegesev.capacity.lib.api.CapacityLibrary;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

/**
 * Registers {@link DefaultCapacityManager} as the implementation of the capacities library.
 */
public class CapacityDefaultImplLibrary extends AbstractLibrary {

    public void doRegistration() {
        registerAsImplementationOf(CapacityLibrary.class);
        require(DALLibrary.class);
    }

    protected void doInitialize() throws LibraryException {
        // The post-initialization of CapacityLibrary fails if no manager is registered, and this
        // registration is what satisfies it.
        CapacityLocator.registerManager(DefaultCapacityManager.class);
    }

    protected void doPostInitialize() throws LibraryException {
    }
}
