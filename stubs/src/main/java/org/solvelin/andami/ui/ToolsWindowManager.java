/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Holds the content panel type that the tools window manager puts a shown component into. */
public class ToolsWindowManager {

    /**
     * Content panel of a window shown by the window manager. It stays valid while its window
     * is open: once the window is disposed it is no longer displayable and so no longer valid.
     */
    public static class Window extends JPanel {

        private static final long serialVersionUID = 1L;

        public Window() {
            super(new BorderLayout());
        }

        private boolean validating;

        /** A layout left pending (on the event thread) is done first, so an open window answers true. */
        @Override
        public boolean isValid() {
            if (!validating && !super.isValid() && isDisplayable() && SwingUtilities.isEventDispatchThread()) {
                validating = true;
                try {
                    validate();
                } finally {
                    validating = false;
                }
            }
            return super.isValid() && isDisplayable();
        }
    }
}
