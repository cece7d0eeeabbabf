package org.solvelin.cegesev.capacity.lib.api;

import org.solvelin.tools.locator.BaseLocator;
import org.solvelin.tools.locator.LocatorException;

/**
 * Locator of the {@link CapacityManager}, the entry point of the capacities library.
 */
public class CapacityLocator extends BaseLocator {

    public static final String MANAGER_NAME = "Capacity.manager";
    public static final String MANAGER_DESCRIPTION = "Capacity Manager";

    private static final String LOCATOR_NAME = "Capacity.locator";

    private static final CapacityLocator INSTANCE = new CapacityLocator();

    public static CapacityLocator getInstance() {
        return INSTANCE;
    }

    public final String getLocatorName() {
        return LOCATOR_NAME;
    }

    /**
     * @throws LocatorException if no manager is registered under 'Capacity.manager'.
     */
    public static CapacityManager getManager() throws LocatorException {
        return (CapacityManager) getInstance().get(MANAGER_NAME);
    }

    public static void registerManager(Class<? extends CapacityManager> clazz) {
        getInstance().register(MANAGER_NAME, MANAGER_DESCRIPTION, clazz);
    }
}
