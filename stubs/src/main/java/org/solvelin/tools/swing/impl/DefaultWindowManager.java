/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dialog.ModalityType;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.solvelin.andami.ui.ToolsWindowManager;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;

/**
 * Puts a component in a {@link ToolsWindowManager.Window} panel inside a frame (MODE.WINDOW) or a
 * modal dialog (MODE.DIALOG). Closing the window hides the component; hiding the component
 * closes the window.
 */
public class DefaultWindowManager implements WindowManager_v2 {

    public void showWindow(JComponent component, String title, MODE mode) {
        show(component, title, mode, null);
    }

    public Dialog createDialog(JComponent contents, String title, String header, int buttons) {
        return new DefaultDialog(this, contents, title, header, buttons);
    }

    /** Shows the component; {@code onCloseBox} runs when the user closes the window frame. */
    void show(final JComponent component, final String title, final MODE mode,
        final Runnable onCloseBox) {
        if (!SwingUtilities.isEventDispatchThread()) {
            Runnable show = new Runnable() {
                public void run() {
                    show(component, title, mode, onCloseBox);
                }
            };
            if (mode != MODE.DIALOG) {
                SwingUtilities.invokeLater(show);
                return;
            }
            try {
                SwingUtilities.invokeAndWait(show);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
            return;
        }
        final ToolsWindowManager.Window holder = new ToolsWindowManager.Window();
        holder.setLayout(new BorderLayout());
        component.setVisible(true);
        holder.add(component, BorderLayout.CENTER);

        Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        final Window window;
        if (mode == MODE.DIALOG) {
            JDialog dialog = new JDialog(owner, title, ModalityType.APPLICATION_MODAL);
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            dialog.getContentPane().add(holder);
            window = dialog;
        } else {
            JFrame frame = new JFrame(title);
            frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            frame.getContentPane().add(holder);
            window = frame;
        }

        final ComponentAdapter hideCloses = new ComponentAdapter() {
            public void componentHidden(ComponentEvent e) {
                close(window, holder, component, this);
            }
        };
        component.addComponentListener(hideCloses);
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (onCloseBox != null) {
                    onCloseBox.run();
                }
                component.setVisible(false);
                close(window, holder, component, hideCloses);
            }
        });
        window.pack();
        window.setLocationRelativeTo(owner);
        window.setVisible(true);
    }

    /** Disposes the window after the pending events (disposing drops the componentHidden event). */
    private static void close(final Window window, final JComponent holder, JComponent component,
        ComponentAdapter hideCloses) {
        component.removeComponentListener(hideCloses);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (window.isDisplayable()) {
                    window.dispose();
                }
                holder.invalidate();
            }
        });
    }
}
