/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * The plug-ins' class loader: it loads the classes of the class path itself (so the plug-ins'
 * classes answer getClass().getClassLoader() with it) and resolves a resource name, with or
 * without a leading '/', first to a loose file in one of the plug-in folders, then on the class
 * path. As any class loader's, a file URL is percent-encoded (a space becomes %20).
 */
public class PluginClassLoader extends URLClassLoader {

    private final File[] folders;

    public PluginClassLoader(File[] folders, ClassLoader parent) {
        super(classPath(), parent);
        this.folders = folders;
    }

    /** As the JVM's system class loader (-Djava.system.class.loader), e.g. for the tests. */
    public PluginClassLoader(ClassLoader appLoader) {
        this(PluginsManager.getPluginFolders(), appLoader.getParent());
    }

    private static URL[] classPath() {
        String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) {
            urls[i] = toURL(new File(entries[i]));
        }
        return urls;
    }

    @Override
    public URL getResource(String name) {
        String relative = name.replaceFirst("^/+", "");
        for (File folder : folders) {
            File file = new File(folder, relative);
            if (file.exists()) {
                return toURL(file.getAbsoluteFile());
            }
        }
        return super.getResource(relative);
    }

    private static URL toURL(File file) {
        try {
            return file.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
