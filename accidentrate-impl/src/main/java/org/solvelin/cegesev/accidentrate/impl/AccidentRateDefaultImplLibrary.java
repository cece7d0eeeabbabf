/*
 * Plugs the default accident-rate implementation into the library framework. Registration declares
 * it an implementation of AccidentRateLibrary that depends on DALLibrary, and initialization
 * registers DefaultAccidentRateManager with AccidentRateLocator as the manager class.
 */
package org.solvelin.cegesev.accidentrate.impl;

import org.solvelin.cegesev.accidentrate.AccidentRateLibrary;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.fmap.dal.DALLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class AccidentRateDefaultImplLibrary extends AbstractLibrary {

	public void doRegistration() {
		registerAsImplementationOf(AccidentRateLibrary.class);
		require(DALLibrary.class);
	}
	
	protected void doInitialize() throws LibraryException {
		AccidentRateLocator.registerManager(DefaultAccidentRateManager.class);
	}
	
	protected void doPostInitialize() throws LibraryException {
	}
	
}
