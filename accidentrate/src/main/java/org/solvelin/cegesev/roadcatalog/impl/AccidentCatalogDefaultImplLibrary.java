/*
 * Hooks the default road catalogue into the library lifecycle. Registration declares it the
 * implementation of the catalogue API and requires the data access library. Initialization
 * registers DefaultAccidentCatalogManager with the locator, where the API library's
 * post-initialize check finds it.
 */
package org.solvelin.cegesev.roadcatalog.impl;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogLibrary;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

/**
 * Registers this package as the implementation of AccidentCatalogLibrary.
 */
public class AccidentCatalogDefaultImplLibrary extends AbstractLibrary {

	public void doRegistration() {
		registerAsImplementationOf(AccidentCatalogLibrary.class);
		require(DALLibrary.class);
	}

	protected void doInitialize() throws LibraryException {
		AccidentCatalogLocator.registerManager(DefaultAccidentCatalogManager.class);
	}

	protected void doPostInitialize() throws LibraryException {
	}

}
