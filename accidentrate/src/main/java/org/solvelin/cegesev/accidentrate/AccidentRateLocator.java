package org.solvelin.cegesev.accidentrate;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.locator.BaseLocator;
import org.solvelin.tools.locator.LocatorException;

/**
 * Locator of {@link AccidentRateManager} references and API entry-point
 * to retrieve the {@link AccidentRateManager} reference.
 * 
 */
public class AccidentRateLocator extends BaseLocator {
	
    /**
     * Key shared by registerManager and getManager; both must use this same name or the lookup
     * finds nothing.
     */
    public static final String MANAGER_NAME = "AccidentRate.manager";
    public static final String MANAGER_DESCRIPTION = "AccidentRate Manager";
    
    private static final String LOCATOR_NAME = "AccidentRate.locator";

    /**
     * The unique instance of this class.
     */
    private static final AccidentRateLocator INSTANCE;

    static {
        // Built eagerly in the static initializer, so getInstance never returns null.
        INSTANCE = new AccidentRateLocator();
    }
    
    /**
     * Returns the unique instance of this class.
     * 
     * @return the unique instance of this class.
     */
    public static AccidentRateLocator getInstance() {
        return INSTANCE;
    }
    
    public final String getLocatorName() {
        return LOCATOR_NAME;
    }
    
    /**
     * Returns a {@link AccidentRateManager} reference. If the current identity
     * manager is itself an {@link AccidentRateManager}, that one is returned.
     * 
     * @return a {@link AccidentRateManager} reference.
     * @throws LocatorException If there is no locator named
     *         'AccidentRate.manager'.
     */
    public static AccidentRateManager getManager() throws LocatorException {
    	
		SimpleIdentityManager smanager = ToolsLocator.getIdentityManager();
    	
    	// An identity manager that also implements AccidentRateManager takes precedence, so any
    	// class registered under MANAGER_NAME is ignored in that case.
    	if (smanager instanceof AccidentRateManager) {
    		return (AccidentRateManager) smanager;
    	}
        // Otherwise falls back to the class registered through registerManager.
        return (AccidentRateManager) getInstance().get(MANAGER_NAME);
    }
    
    /**
     * Registers the class implementing the {@link AccidentRateManager} interface.
     * 
     * @param clazz the manager implementation class
     */
    public static void registerManager(
        Class<? extends AccidentRateManager> clazz) {
        getInstance().register(MANAGER_NAME, MANAGER_DESCRIPTION, clazz);
    }
}
