/*
 * Plugs the default Swing implementation into the tool library system: registration declares it as
 * the implementation of the accident-rate Swing library, and initialization adds its translation
 * texts and registers the default Swing manager class with the locator.
 */
package org.solvelin.cegesev.accidentrate.swing.impl;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLibrary;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class AccidentRateSwingDefaultImplLibrary extends AbstractLibrary {

	@Override
	public void doRegistration() {
		registerAsImplementationOf(AccidentRateSwingLibrary.class);
	}

	@Override
	protected void doInitialize() throws LibraryException {
		I18nManager i18nManager = ToolsLocator.getI18nManager();
		// The texts are loaded through the manager class's class loader, so the bundle is looked
		// up on this module's classpath.
		i18nManager.addResourceFamily("org.solvelin.accidentrate.i18n.text",
				DefaultAccidentRateSwingManager.class.getClassLoader(),
				DefaultAccidentRateSwingManager.class.getName());
		AccidentRateSwingLocator
				.registerSwingManager(DefaultAccidentRateSwingManager.class);
	}

	@Override
	protected void doPostInitialize() throws LibraryException {
	}

}
