/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.solvelin.andami.messages.NotificationManager;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.DefaultApplicationManager;
import org.solvelin.tools.library.impl.DefaultLibrariesInitializer;

/**
 * Starts the program: initializes the libraries of the class path, creates the extensions of
 * each plug-in (PluginsManager) and calls initialize() then postInitialize() on them, and shows
 * the main window with a menu per plug-in and an item per action. The program arguments are
 * action commands executed, in order, once the window is up.
 */
public class Launcher {

    private static final Logger logger = LoggerFactory.getLogger(Launcher.class);

    /** Runs {@link #start(String[])} with the plug-ins' class loader. */
    public static void main(String[] args) throws Exception {
        ClassLoader loader =
            new PluginClassLoader(PluginsManager.getPluginFolders(), ClassLoader.getSystemClassLoader().getParent());
        Thread.currentThread().setContextClassLoader(loader);
        loader.loadClass(Launcher.class.getName()).getMethod("start", String[].class)
            .invoke(null, (Object) args);
    }

    public static void start(String[] args) throws Exception {
        final ClassLoader loader = Launcher.class.getClassLoader();
        new DefaultLibrariesInitializer(loader).fullInitialize();

        final Map<PluginServices, List<Extension>> extensions = new LinkedHashMap<PluginServices, List<Extension>>();
        final Map<String, Extension> actions = new LinkedHashMap<String, Extension>();
        for (PluginServices plugin : PluginsLocator.getManager().getPlugins()) {
            List<Extension> created = new ArrayList<Extension>();
            for (String className : plugin.getExtensions().keySet()) {
                Extension extension = (Extension) Class.forName(className, true, loader).newInstance();
                created.add(extension);
                for (String action : plugin.getExtensions().get(className).keySet()) {
                    actions.put(action, extension);
                }
            }
            extensions.put(plugin, created);
        }
        for (List<Extension> created : extensions.values()) {
            for (Extension extension : created) {
                extension.initialize();
            }
        }
        for (List<Extension> created : extensions.values()) {
            for (Extension extension : created) {
                extension.postInitialize();
            }
        }

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Thread.currentThread().setContextClassLoader(loader);
                showMainFrame(extensions);
            }
        });
        for (final String action : args) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Extension extension = actions.get(action);
                    if (extension == null) {
                        logger.warn("No plug-in has the action " + action);
                    } else if (!extension.isVisible() || !extension.isEnabled()) {
                        logger.warn("The action " + action + " is not enabled");
                    } else {
                        execute(extension, action);
                    }
                }
            });
        }
    }

    private static void showMainFrame(Map<PluginServices, List<Extension>> extensions) {
        JFrame frame = new JFrame("cegesev");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JDesktopPane desktop = new JDesktopPane();
        JLabel statusBar = new JLabel(" ");
        JMenuBar menuBar = new JMenuBar();
        for (PluginServices plugin : extensions.keySet()) {
            final JMenu menu = new JMenu(plugin.getLabel());
            final Map<JMenuItem, Extension> items = new LinkedHashMap<JMenuItem, Extension>();
            List<Extension> created = extensions.get(plugin);
            int i = 0;
            for (Map<String, String> actions : plugin.getExtensions().values()) {
                final Extension extension = created.get(i++);
                for (Map.Entry<String, String> action : actions.entrySet()) {
                    final String command = action.getKey();
                    JMenuItem item = new JMenuItem(action.getValue(), IconThemeHelper.getImageIcon(command));
                    item.setActionCommand(command);
                    item.addActionListener(e -> execute(extension, command));
                    items.put(item, extension);
                    menu.add(item);
                }
            }
            menu.addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent e) {
                    for (Map.Entry<JMenuItem, Extension> item : items.entrySet()) {
                        item.getKey().setVisible(item.getValue().isVisible());
                        item.getKey().setEnabled(item.getValue().isEnabled());
                    }
                }

                public void menuDeselected(MenuEvent e) {
                }

                public void menuCanceled(MenuEvent e) {
                }
            });
            menuBar.add(menu);
        }
        frame.setJMenuBar(menuBar);
        frame.getContentPane().add(desktop, BorderLayout.CENTER);
        frame.getContentPane().add(statusBar, BorderLayout.SOUTH);
        frame.setSize(1024, 768);
        ((DefaultApplicationManager) ApplicationLocator.getManager()).setMainFrame(frame, desktop, statusBar);
        frame.setVisible(true);
    }

    private static void execute(Extension extension, String action) {
        try {
            extension.execute(action);
        } catch (RuntimeException e) {
            NotificationManager.addError("Error executing " + action, e);
        }
    }
}
