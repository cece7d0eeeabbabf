/*
 * Registers this library as an API that depends on AccidentRateLibrary, and after initialization
 * checks that a Swing manager has been registered with AccidentRateSwingLocator.
 */
package org.solvelin.cegesev.accidentrate.swing;

import org.solvelin.cegesev.accidentrate.AccidentRateLibrary;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;
import org.solvelin.tools.locator.ReferenceNotRegisteredException;

public class AccidentRateSwingLibrary extends AbstractLibrary {

    @Override
    public void doRegistration() {
        registerAsAPI(AccidentRateSwingLibrary.class);
        require(AccidentRateLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
        // NOP
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
        AccidentRateSwingManager manager = AccidentRateSwingLocator
            .getSwingManager();
        // Failing here stops post-initialization when no implementation has registered the
        // manager, instead of leaving later getSwingManager callers with null.
        if (manager == null) {
            throw new ReferenceNotRegisteredException(
                AccidentRateSwingLocator.SWING_MANAGER_NAME,
                AccidentRateSwingLocator.getInstance());
        }
    }

}
