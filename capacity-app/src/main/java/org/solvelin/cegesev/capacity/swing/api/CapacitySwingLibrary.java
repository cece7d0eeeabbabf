/*
 * Declares the Swing capacities API as a library that depends on the capacities library.
 * Initialization does nothing, and post-initialization checks that an implementation has
 * registered a manager with CapacitySwingLocator.
 */
package org.solvelin.cegesev.capacity.swing.api;

import org.solvelin.cegesev.capacity.lib.api.CapacityLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;
import org.solvelin.tools.locator.ReferenceNotRegisteredException;

/**
 * Swing API library of the capacities; requires the capacities library.
 */
public class CapacitySwingLibrary extends AbstractLibrary {

    @Override
    public void doRegistration() {
        registerAsAPI(CapacitySwingLibrary.class);
        require(CapacityLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
        CapacitySwingManager manager = CapacitySwingLocator.getManager();
        // A missing manager means no implementation registered one during initialization; throwing
        // here names the missing reference instead of letting later callers of getManager receive
        // null.
        if (manager == null) {
            throw new ReferenceNotRegisteredException(
                CapacitySwingLocator.SWING_MANAGER_NAME, CapacitySwingLocator.getInstance());
        }
    }
}
