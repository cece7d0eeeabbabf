/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.locator;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of implementation classes by name. {@link #get(String)} creates the instance of the
 * registered class on first use and then hands out that same instance.
 */
public class BaseLocator {

    private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
    private final Map<String, Object> instances = new HashMap<String, Object>();

    public String getLocatorName() {
        return getClass().getName();
    }

    public synchronized void register(String name, String description, Class<?> clazz) {
        classes.put(name, clazz);
        instances.remove(name);
    }

    public synchronized Object get(String name) throws LocatorException {
        Object instance = instances.get(name);
        if (instance == null) {
            Class<?> clazz = classes.get(name);
            if (clazz == null) {
                throw new ReferenceNotRegisteredException(name, this);
            }
            try {
                instance = clazz.newInstance();
            } catch (Exception e) {
                throw new LocatorException("Can't create the instance of '" + name + "' ("
                    + clazz.getName() + ") in the locator " + getLocatorName(), e);
            }
            instances.put(name, instance);
        }
        return instance;
    }
}
