package org.solvelin.cegesev.roadcatalog;

import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;
import org.solvelin.tools.locator.ReferenceNotRegisteredException;

/**
 * API library of the road catalogue. The data access layer is set up before it.
 */
public class AccidentCatalogLibrary extends AbstractLibrary {

	public void doRegistration() {
		registerAsAPI(AccidentCatalogLibrary.class);
		require(DALLibrary.class);
	}

	protected void doInitialize() throws LibraryException {
	}

	/**
	 * Checks that an {@link AccidentCatalogManager} has been registered by an implementation.
	 */
	protected void doPostInitialize() throws LibraryException {
		AccidentCatalogManager manager = AccidentCatalogLocator.getManager();

		if (manager == null) {
			throw new ReferenceNotRegisteredException(
					AccidentCatalogLocator.MANAGER_NAME,
					AccidentCatalogLocator.getInstance());
		}
	}

}
