/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.swing.impl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;

/** The contents under an optional header, with the buttons of the mask below them. */
public class DefaultDialog extends JPanel implements Dialog {

    private static final long serialVersionUID = 1L;

    private final DefaultWindowManager windowManager;
    private final String title;
    private final Map<Integer, JButton> buttons = new LinkedHashMap<Integer, JButton>();
    private final DefaultActionListenerSupport listeners = new DefaultActionListenerSupport();
    private int action;

    DefaultDialog(DefaultWindowManager windowManager, JComponent contents, String title,
        String header, int buttonMask) {
        super(new BorderLayout());
        this.windowManager = windowManager;
        this.title = title;
        if (header != null && header.trim().length() > 0) {
            JLabel headerLabel = new JLabel(header);
            headerLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
            add(headerLabel, BorderLayout.NORTH);
        }
        add(contents, BorderLayout.CENTER);
        I18nManager i18n = ToolsLocator.getI18nManager();
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        addButton(buttonsPanel, buttonMask, WindowManager_v2.BUTTON_APPLY, i18n.getTranslation("Aplicar"));
        addButton(buttonsPanel, buttonMask, WindowManager_v2.BUTTON_OK, i18n.getTranslation("Aceptar"));
        addButton(buttonsPanel, buttonMask, WindowManager_v2.BUTTON_CANCEL, i18n.getTranslation("Cancelar"));
        add(buttonsPanel, BorderLayout.SOUTH);
    }

    private void addButton(JPanel panel, int mask, final int code, String label) {
        if ((mask & code) == 0) {
            return;
        }
        JButton button = new JButton(label);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                press(code);
            }
        });
        buttons.put(code, button);
        panel.add(button);
    }

    /** Sets the action, tells the listeners and, for accept and cancel, closes the window. */
    private void press(int code) {
        action = code;
        listeners.fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, String.valueOf(code)));
        if (code == WindowManager_v2.BUTTON_OK || code == WindowManager_v2.BUTTON_CANCEL) {
            setVisible(false);
        }
    }

    public void addActionListener(ActionListener listener) {
        listeners.addActionListener(listener);
    }

    public int getAction() {
        return action;
    }

    public void setButtonLabel(int button, String label) {
        JButton b = buttons.get(button);
        if (b != null) {
            b.setText(label);
        }
    }

    public void show(WindowManager.MODE mode) {
        action = 0;
        windowManager.show(this, title, mode, new Runnable() {
            public void run() {
                action = WindowManager_v2.BUTTON_CANCEL;
                listeners.fireActionEvent(new ActionEvent(DefaultDialog.this,
                    ActionEvent.ACTION_PERFORMED, String.valueOf(action)));
            }
        });
    }

    public JComponent asJComponent() {
        return this;
    }
}
