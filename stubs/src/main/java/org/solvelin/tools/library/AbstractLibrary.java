/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.library;

import java.util.LinkedHashSet;
import java.util.Set;

/** Base of the libraries: {@link #doRegistration()} declares the API and the dependencies. */
public abstract class AbstractLibrary implements Library {

    private final Set<Class<? extends Library>> required = new LinkedHashSet<Class<? extends Library>>();
    private Class<? extends Library> implementedAPI;

    public void doRegistration() {
    }

    protected abstract void doInitialize() throws LibraryException;

    protected abstract void doPostInitialize() throws LibraryException;

    public void registerAsAPI(Class<? extends AbstractLibrary> api) {
        implementedAPI = null;
    }

    public void registerAsImplementationOf(Class<? extends AbstractLibrary> api) {
        implementedAPI = api;
    }

    public void require(Class<? extends AbstractLibrary> library) {
        required.add(library);
    }

    public Class<? extends Library> getImplementedAPI() {
        return implementedAPI;
    }

    public Set<Class<? extends Library>> getRequired() {
        return required;
    }

    public final void initialize() throws LibraryException {
        doInitialize();
    }

    public final void postInitialize() throws LibraryException {
        doPostInitialize();
    }
}
