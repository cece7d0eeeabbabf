package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.solvelin.andami.Launcher;
import org.solvelin.cegesev.accidentrate.impl.TestDatabase;
import org.solvelin.tools.ToolsLocator;

/**
 * Starts the program once per test JVM as the host's launcher does (libraries, plug-ins, main
 * window), chooses menu items and presses buttons as a user would, and reaches the database.
 */
public class ProgramFixture {

    private static boolean started;

    public static synchronized void start() throws Exception {
        if (!started) {
            Launcher.start(new String[0]);
            started = true;
        }
    }

    /** Chooses the menu item of an action; returns at once, as a modal dialog may open. */
    public static void choose(final String action) throws Exception {
        start();
        final JMenuItem item = menuItem(action);
        if (item == null) {
            throw new IllegalArgumentException("No menu item for " + action);
        }
        SwingUtilities.invokeAndWait(() -> {
            JMenu menu = (JMenu) ((javax.swing.JPopupMenu) item.getParent()).getInvoker();
            menu.getMenuListeners()[0].menuSelected(null);
        });
        if (!item.isEnabled()) {
            throw new IllegalStateException("The action " + action + " is not enabled");
        }
        SwingUtilities.invokeLater(item::doClick);
    }

    public static JMenuItem menuItem(String action) {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame && ((JFrame) frame).getJMenuBar() != null) {
                for (int i = 0; i < ((JFrame) frame).getJMenuBar().getMenuCount(); i++) {
                    for (Component c : ((JFrame) frame).getJMenuBar().getMenu(i).getMenuComponents()) {
                        if (c instanceof JMenuItem && action.equals(((JMenuItem) c).getActionCommand())) {
                            return (JMenuItem) c;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Waits up to 20 s for a showing component of that type in any window. */
    public static <T extends Component> T waitFor(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    for (T found : find(window, type)) {
                        if (found.isShowing()) {
                            return found;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No " + type.getSimpleName() + " showed up");
    }

    /** Presses the showing button with that text (e.g. a dialog's "Aceptar"). */
    public static void press(final String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    for (final AbstractButton button : find(window, AbstractButton.class)) {
                        if (button.isShowing() && text.equals(button.getText())) {
                            SwingUtilities.invokeLater(button::doClick);
                            Thread.sleep(300);
                            return;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No button " + text);
    }

    /** What the program shows for an i18n key: its translation through the program's I18nManager. */
    public static String t(String key) {
        return ToolsLocator.getI18nManager().getTranslation(key);
    }

    /** Closes a showing message box (JOptionPane), returning its message. */
    public static String answerMessage() throws Exception {
        JOptionPane pane = waitFor(JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        return message;
    }

    public static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    /** A connection to the program's database, as the road catalogue names it. */
    public static Connection db() throws Exception {
        start();
        return TestDatabase.db();
    }

    public static void sql(String... statements) throws Exception {
        start();
        TestDatabase.sql(statements);
    }

    /** The first column of the first row of a query, or null. */
    public static Object value(String query) throws Exception {
        try (Connection c = db(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
