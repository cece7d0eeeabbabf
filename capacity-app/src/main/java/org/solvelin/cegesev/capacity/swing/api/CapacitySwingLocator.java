/*
 * Singleton locator through which the Swing capacities manager is registered by class and looked
 * up under the fixed name SWING_MANAGER_NAME. registerSwingManager and getManager are static
 * shortcuts over the single INSTANCE.
 */
package org.solvelin.cegesev.capacity.swing.api;

import org.solvelin.tools.locator.BaseLocator;

/**
 * Locator of the {@link CapacitySwingManager}.
 */
public class CapacitySwingLocator extends BaseLocator {

    public static final String SWING_MANAGER_NAME = "Capacity.swing.manager";
    public static final String SWING_MANAGER_DESCRIPTION = "Capacity UIManager";

    private static final String LOCATOR_NAME = "Capacity.swing.locator";
    private static final CapacitySwingLocator INSTANCE = new CapacitySwingLocator();

    public static CapacitySwingLocator getInstance() {
        return INSTANCE;
    }

    public final String getLocatorName() {
        return LOCATOR_NAME;
    }

    public static void registerSwingManager(Class<? extends CapacitySwingManager> clazz) {
        getInstance().register(SWING_MANAGER_NAME, SWING_MANAGER_DESCRIPTION, clazz);
    }

    public static CapacitySwingManager getManager() {
        // The cast holds because registerSwingManager only accepts classes implementing
        // CapacitySwingManager.
        return (CapacitySwingManager) getInstance().get(SWING_MANAGER_NAME);
    }
}
