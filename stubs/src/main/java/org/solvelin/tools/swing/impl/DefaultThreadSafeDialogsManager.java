/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.impl;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.threadsafedialogs.ThreadSafeDialogsManager;

/** Message boxes shown on the event thread, waiting for the user when called off it. */
public class DefaultThreadSafeDialogsManager implements ThreadSafeDialogsManager {

    public void messageDialog(final String message, final String title, final int messageType) {
        final I18nManager i18n = ToolsLocator.getI18nManager();
        Runnable show = new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                    i18n.getTranslation(message), i18n.getTranslation(title), messageType);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(show);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
