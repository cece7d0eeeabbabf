/*
 * Singleton locator that registers an AccidentRateSwingManager implementation class under a fixed
 * name through registerSwingManager and looks it up again in getSwingManager.
 */
package org.solvelin.cegesev.accidentrate.swing;

import org.solvelin.tools.locator.BaseLocator;

public class AccidentRateSwingLocator extends BaseLocator {
    
    public static final String SWING_MANAGER_NAME = "AccidentRate.swing.manager";
    public static final String SWING_MANAGER_DESCRIPTION = "AccidentRate UIManager";
    
    private static final String LOCATOR_NAME = "AccidentRate.swing.locator";
    private static final AccidentRateSwingLocator INSTANCE = new AccidentRateSwingLocator();
    
    public static AccidentRateSwingLocator getInstance() {
        return INSTANCE;
    }
    
    public final String getLocatorName() {
        return LOCATOR_NAME;
    }
    
    public static void registerSwingManager(
        Class<? extends AccidentRateSwingManager> clazz) {
        getInstance().register(
            SWING_MANAGER_NAME,
            SWING_MANAGER_DESCRIPTION,
            clazz);     
    }
    
    public static AccidentRateSwingManager getSwingManager() {
        // registerSwingManager only accepts subclasses of AccidentRateSwingManager under this same
        // name, which is what this cast relies on; AccidentRateSwingLibrary checks the result for
        // null after initialization.
        return (AccidentRateSwingManager) getInstance() 
            .get(SWING_MANAGER_NAME);           
    }
}
