/*
 * Registers the accident-rate API with the library system and declares the libraries it depends
 * on. After initialization it checks that an AccidentRateManager can be located.
 */
package org.solvelin.cegesev.accidentrate;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogLibrary;
import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.fmap.geom.GeometryLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;
import org.solvelin.tools.locator.ReferenceNotRegisteredException;

public class AccidentRateLibrary extends AbstractLibrary {

    /**
     * Declares this class as the API and lists the catalog, DAL and geometry libraries as
     * requirements.
     */
    public void doRegistration() {
    	registerAsAPI(AccidentRateLibrary.class);
    	require(AccidentCatalogLibrary.class);
    	require(DALLibrary.class);
    	require(GeometryLibrary.class);
    	
    }

    /**
     * Library initialization.
     *
     * Nothing to do here.
     */
    protected void doInitialize() throws LibraryException {
    	
    }

    /**
     * Post initialization.
     *
     * Checks that an {@link AccidentRateManager} has been registered.
     *
     * @throws LibraryException if no manager is registered.
     */
    protected void doPostInitialize() throws LibraryException {
    	
    	// getManager returns the current identity manager when that object implements
    	// AccidentRateManager; otherwise it returns the manager registered under MANAGER_NAME.
    	AccidentRateManager manager = AccidentRateLocator.getManager();

        // A null result stops initialization with an exception that carries the manager key and
        // the locator instance.
        if (manager == null) {
            throw new ReferenceNotRegisteredException(
            		AccidentRateLocator.MANAGER_NAME,
            		AccidentRateLocator.getInstance());
        }
    }

}
