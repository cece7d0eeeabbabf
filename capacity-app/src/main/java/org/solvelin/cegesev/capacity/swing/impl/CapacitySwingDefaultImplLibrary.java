/*
 * Default implementation library of the Swing capacities API. At initialization it registers the
 * translations the panels use, then registers DefaultCapacitySwingManager with the locator, which
 * CapacitySwingLibrary's post-initialization requires to be present.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLibrary;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class CapacitySwingDefaultImplLibrary extends AbstractLibrary {

    @Override
    public void doRegistration() {
        registerAsImplementationOf(CapacitySwingLibrary.class);
    }

    @Override
    protected void doInitialize() throws LibraryException {
        I18nManager i18nManager = ToolsLocator.getI18nManager();
        // The resource family is loaded with the class loader of the implementation classes, so
        // the text bundles are looked up beside them.
        i18nManager.addResourceFamily("org.solvelin.cegesev.capacity.i18n.text",
            DefaultCapacitySwingManager.class.getClassLoader(),
            DefaultCapacitySwingManager.class.getName());
        // Registration happens in initialize so the manager exists before the API library's
        // post-initialization check runs.
        CapacitySwingLocator.registerSwingManager(DefaultCapacitySwingManager.class);
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }
}
