/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.library.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import org.solvelin.tools.library.Library;
import org.solvelin.tools.library.LibraryException;

/**
 * Sets up the libraries listed in {@code META-INF/services/org.solvelin.tools.library.Library}
 * of a class loader (and the libraries they require): all doRegistration, then initialize of
 * each one after the libraries it requires (an API before its implementations, the
 * implementations of a required API before the library requiring it), then postInitialize in
 * the same order. A library class is set up once, however many times this is called.
 */
public class DefaultLibrariesInitializer {

    private static final Set<Class<?>> DONE = new HashSet<Class<?>>();

    private final ClassLoader classLoader;

    public DefaultLibrariesInitializer(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void fullInitialize() throws LibraryException {
        synchronized (DONE) {
            Map<Class<?>, Library> libraries = new LinkedHashMap<Class<?>, Library>();
            Iterator<Library> found = ServiceLoader.load(Library.class, classLoader).iterator();
            while (found.hasNext()) {
                add(libraries, found.next());
            }
            List<Library> ordered = new ArrayList<Library>();
            Set<Class<?>> visiting = new HashSet<Class<?>>();
            for (Library library : new ArrayList<Library>(libraries.values())) {
                order(library, libraries, visiting, ordered);
            }
            for (Library library : ordered) {
                try {
                    library.initialize();
                } catch (RuntimeException e) {
                    throw fail("initialize", library, e);
                }
            }
            for (Library library : ordered) {
                try {
                    library.postInitialize();
                } catch (RuntimeException e) {
                    throw fail("post-initialize", library, e);
                }
            }
            DONE.addAll(libraries.keySet());
        }
    }

    /** Registers a library and, through it, the libraries it requires. */
    private void add(Map<Class<?>, Library> libraries, Library library) {
        Class<?> clazz = library.getClass();
        if (DONE.contains(clazz) || libraries.containsKey(clazz)) {
            return;
        }
        libraries.put(clazz, library);
        library.doRegistration();
        for (Class<? extends Library> required : library.getRequired()) {
            if (!DONE.contains(required) && !libraries.containsKey(required)) {
                try {
                    add(libraries, required.newInstance());
                } catch (InstantiationException e) {
                    throw new LibraryException("Can't create the library " + required.getName(), e);
                } catch (IllegalAccessException e) {
                    throw new LibraryException("Can't create the library " + required.getName(), e);
                }
            }
        }
    }

    private void order(Library library, Map<Class<?>, Library> libraries, Set<Class<?>> visiting,
        List<Library> ordered) {
        if (ordered.contains(library) || !visiting.add(library.getClass())) {
            return; // already placed, or a cycle: the first one reached goes first
        }
        List<Class<?>> before = new ArrayList<Class<?>>();
        if (library.getImplementedAPI() != null) {
            before.add(library.getImplementedAPI());
        }
        for (Class<? extends Library> required : library.getRequired()) {
            before.add(required);
            for (Library other : libraries.values()) {
                if (required.equals(other.getImplementedAPI()) && other != library) {
                    before.add(other.getClass());
                }
            }
        }
        for (Class<?> clazz : before) {
            Library other = libraries.get(clazz);
            if (other != null) {
                order(other, libraries, visiting, ordered);
            }
        }
        visiting.remove(library.getClass());
        ordered.add(library);
    }

    private static LibraryException fail(String phase, Library library, RuntimeException e) {
        return new LibraryException("Can't " + phase + " the library " + library.getClass().getName()
            + ": " + e.getMessage(), e);
    }
}
