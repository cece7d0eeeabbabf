/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.library;

import java.util.Set;

/**
 * A library of a module, found through {@code META-INF/services/org.solvelin.tools.library.Library}
 * and set up by the libraries initializer: doRegistration, then initialize, then postInitialize.
 */
public interface Library {

    void doRegistration();

    /** The API library this one implements, or null. */
    Class<? extends Library> getImplementedAPI();

    /** The libraries that must be set up before this one. */
    Set<Class<? extends Library>> getRequired();

    void initialize() throws LibraryException;

    void postInitialize() throws LibraryException;
}
