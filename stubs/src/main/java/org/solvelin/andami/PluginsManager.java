/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The plug-ins, read from the config.xml of each plug-in folder:
 * <pre>
 * &lt;plugin name="..." label="menu title"&gt;
 *   &lt;extension class-name="..."&gt;&lt;action command="..." label="menu item"/&gt;...&lt;/extension&gt;...
 * &lt;/plugin&gt;
 * </pre>
 * The folders are those of the system property {@code cegesev.plugins} (comma-separated), by
 * default the two plug-ins of the project, relative to the working folder or to its parent.
 */
public class PluginsManager {

    public static final String PLUGINS_PROPERTY = "cegesev.plugins";
    private static final String DEFAULT_PLUGINS =
        "accidentrate-mainplugin/src/main/plugin,capacity-app/src/main/plugin";

    private final List<PluginServices> plugins = new ArrayList<PluginServices>();

    PluginsManager(File[] folders) {
        for (File folder : folders) {
            plugins.add(read(folder));
        }
    }

    public static File[] getPluginFolders() {
        String[] names = System.getProperty(PLUGINS_PROPERTY, DEFAULT_PLUGINS).split(",");
        File parent = new File(System.getProperty("user.dir")).getParentFile();
        File[] folders = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            File folder = new File(names[i].trim()).getAbsoluteFile();
            File fromParent = new File(parent, names[i].trim());
            folders[i] = !folder.isDirectory() && fromParent.isDirectory() ? fromParent : folder;
        }
        return folders;
    }

    public List<PluginServices> getPlugins() {
        return plugins;
    }

    /** The plug-in whose config.xml names the given extension class. */
    public PluginServices getPlugin(Class<?> extension) {
        for (PluginServices plugin : plugins) {
            if (plugin.getExtensions().containsKey(extension.getName())) {
                return plugin;
            }
        }
        throw new IllegalArgumentException("No plug-in declares the extension " + extension.getName());
    }

    private static PluginServices read(File folder) {
        File config = new File(folder, "config.xml");
        try {
            Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(config).getDocumentElement();
            Map<String, Map<String, String>> extensions = new LinkedHashMap<String, Map<String, String>>();
            NodeList extensionNodes = plugin.getElementsByTagName("extension");
            for (int i = 0; i < extensionNodes.getLength(); i++) {
                Element extension = (Element) extensionNodes.item(i);
                Map<String, String> actions = new LinkedHashMap<String, String>();
                NodeList actionNodes = extension.getElementsByTagName("action");
                for (int j = 0; j < actionNodes.getLength(); j++) {
                    Element action = (Element) actionNodes.item(j);
                    actions.put(action.getAttribute("command"), action.getAttribute("label"));
                }
                extensions.put(extension.getAttribute("class-name"), actions);
            }
            return new PluginServices(plugin.getAttribute("name"), plugin.getAttribute("label"),
                folder, extensions);
        } catch (Exception e) {
            throw new IllegalStateException("Can't read the plug-in descriptor " + config, e);
        }
    }
}
