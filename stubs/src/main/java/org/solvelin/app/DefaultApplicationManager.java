/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.solvelin.andami.ui.mdiManager.MDIManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.DefaultProjectManager;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.fmap.mapcontext.MapContextLocator;
import org.solvelin.fmap.mapcontext.MapContextManager;

/**
 * The application and its window manager. View windows are internal frames of the main window's
 * desktop; the active view is the last one opened or selected, until it is closed. Without a
 * main window (no launcher) a view added with addWindow only becomes the active one.
 */
public class DefaultApplicationManager implements ApplicationManager, MDIManager {

    private static final Logger logger = LoggerFactory.getLogger(DefaultApplicationManager.class);

    private final ProjectManager projectManager = new DefaultProjectManager();
    private JFrame mainFrame;
    private JDesktopPane desktop;
    private JLabel statusBar;
    private volatile IView activeView;

    /** Called by the launcher once the main window is built. */
    public void setMainFrame(JFrame mainFrame, JDesktopPane desktop, JLabel statusBar) {
        this.mainFrame = mainFrame;
        this.desktop = desktop;
        this.statusBar = statusBar;
    }

    public ProjectManager getProjectManager() {
        return projectManager;
    }

    public MDIManager getUIManager() {
        return this;
    }

    public MapContextManager getMapContextManager() {
        return MapContextLocator.getMapContextManager();
    }

    public Object getActiveComponent(Class<?> documentClass) {
        IView view = activeView;
        return view != null && documentClass.isInstance(view.getViewDocument()) ? view : null;
    }

    public Component getRootComponent() {
        return mainFrame;
    }

    public Object getActiveDocument(String documentTypeName) {
        IView view = activeView;
        return view != null && ViewManager.TYPENAME.equals(documentTypeName)
            ? view.getViewDocument() : null;
    }

    public void messageDialog(final String message, final String title, final int messageType) {
        Runnable show = new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(mainFrame, message, title, messageType);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(show);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                logger.error("Can't show the message " + message, e.getCause());
            }
        }
    }

    public void message(final String message, int messageType) {
        logger.info(message);
        if (statusBar != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    statusBar.setText(message);
                }
            });
        }
    }

    public void addWindow(Object window, int align) {
        final IView view = (IView) window;
        activeView = view;
        if (desktop != null && view instanceof JInternalFrame) {
            JInternalFrame frame = (JInternalFrame) view;
            frame.addInternalFrameListener(new InternalFrameAdapter() {
                @Override
                public void internalFrameActivated(InternalFrameEvent e) {
                    activeView = view;
                }

                @Override
                public void internalFrameClosed(InternalFrameEvent e) {
                    if (activeView == view) {
                        activeView = null;
                    }
                }
            });
            desktop.add(frame);
            frame.setVisible(true);
            try {
                frame.setSelected(true);
            } catch (PropertyVetoException e) {
                logger.warn("Can't select the view window", e);
            }
        }
    }

    public void moveToFrom(Component component) {
        Window window = SwingUtilities.getWindowAncestor(component);
        if (window != null) {
            window.setVisible(true);
            window.toFront();
        }
    }
}
