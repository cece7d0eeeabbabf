package org.solvelin.cegesev.capacity.lib.api;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogLibrary;
import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;
import org.solvelin.tools.locator.ReferenceNotRegisteredException;

/**
 * API library of the capacities. The road catalogue gives the connection to the database, so it
 * is set up before this one.
 */
public class CapacityLibrary extends AbstractLibrary {

    public void doRegistration() {
        registerAsAPI(CapacityLibrary.class);
        require(AccidentCatalogLibrary.class);
        require(DALLibrary.class);
    }

    protected void doInitialize() throws LibraryException {
    }

    /**
     * Checks that a {@link CapacityManager} has been registered by an implementation.
     */
    protected void doPostInitialize() throws LibraryException {
        CapacityManager manager = CapacityLocator.getManager();
        if (manager == null) {
            throw new ReferenceNotRegisteredException(
                CapacityLocator.MANAGER_NAME, CapacityLocator.getInstance());
        }
    }
}
