/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

import java.io.File;
import java.util.Map;

import javax.swing.JFrame;

import org.solvelin.andami.ui.mdiManager.MDIManager;
import org.solvelin.app.ApplicationLocator;

/**
 * One plug-in as read from its folder's config.xml: its name, menu label, folder and, for each
 * extension class, its action commands with their labels. Also the static access to the main
 * window.
 */
public class PluginServices {

    private final String name;
    private final String label;
    private final File directory;
    private final Map<String, Map<String, String>> extensions;

    PluginServices(String name, String label, File directory,
        Map<String, Map<String, String>> extensions) {
        this.name = name;
        this.label = label;
        this.directory = directory;
        this.extensions = extensions;
    }

    public String getPluginName() {
        return name;
    }

    /** The plug-in's folder. */
    public File getPluginDirectory() {
        return directory;
    }

    /** The plug-in's per-user writable folder, ~/.cegesev/&lt;plug-in name&gt; (made if missing). */
    public File getPluginHomeFolder() {
        File home = new File(new File(System.getProperty("user.home"), ".cegesev"), name);
        home.mkdirs();
        return home;
    }

    String getLabel() {
        return label;
    }

    /** Extension class name to its action commands and their labels, in config.xml order. */
    Map<String, Map<String, String>> getExtensions() {
        return extensions;
    }

    public static MDIManager getMDIManager() {
        return ApplicationLocator.getManager().getUIManager();
    }

    /** The main window, or null while there is none. */
    public static JFrame getMainFrame() {
        return (JFrame) ApplicationLocator.getManager().getRootComponent();
    }
}
