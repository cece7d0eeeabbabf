package org.solvelin.cegesev.roadcatalog;

import org.solvelin.tools.locator.BaseLocator;
import org.solvelin.tools.locator.LocatorException;

/**
 * Locator of the {@link AccidentCatalogManager} and API entry point of the road catalogue.
 */
public class AccidentCatalogLocator extends BaseLocator {

	public static final String MANAGER_NAME = "AccidentCatalog.manager";
	public static final String MANAGER_DESCRIPTION = "AccidentCatalog Manager";

	private static final String LOCATOR_NAME = "AccidentCatalog.locator";

	private static final AccidentCatalogLocator INSTANCE = new AccidentCatalogLocator();

	public static AccidentCatalogLocator getInstance() {
		return INSTANCE;
	}

	public final String getLocatorName() {
		return LOCATOR_NAME;
	}

	/**
	 * Returns the registered {@link AccidentCatalogManager}.
	 *
	 * @throws LocatorException if no manager is registered under 'AccidentCatalog.manager'.
	 */
	public static AccidentCatalogManager getManager() throws LocatorException {
		return (AccidentCatalogManager) getInstance().get(MANAGER_NAME);
	}

	/**
	 * Registers the class implementing the {@link AccidentCatalogManager} interface.
	 */
	public static void registerManager(Class<? extends AccidentCatalogManager> clazz) {
		getInstance().register(MANAGER_NAME, MANAGER_DESCRIPTION, clazz);
	}
}
