package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ActionListenerSupport;
import org.solvelin.tools.swing.api.ToolsSwingLocator;

/**
 * Base of the capacity panels: a row of buttons at the bottom, each of which records its panel
 * action, hides the panel when it closes it (which closes its window) and tells the listeners,
 * the panel being the event source.
 */
abstract class AbstractCapacityPanel extends JPanel {

    private static final long serialVersionUID = 6160337480961271924L;

    protected final I18nManager i18nManager = ToolsLocator.getI18nManager();

    private final ActionListenerSupport listeners =
        ToolsSwingLocator.getToolsSwingManager().createActionListenerSupport();

    private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    /** Name of the panel action of the last button pressed; null before any. */
    private String selectedAction;

    AbstractCapacityPanel() {
        super(new BorderLayout(5, 5));
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Adds a button labelled with the translation of the key for the panel action.
     */
    protected JButton addButton(String key, final Enum<?> action, final boolean closes) {
        JButton button = new JButton(i18nManager.getTranslation(key));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!canDo(action)) {
                    return;
                }
                selectedAction = action.name();
                if (closes) {
                    setVisible(false);
                }
                listeners.fireActionEvent(new ActionEvent(AbstractCapacityPanel.this, 0,
                    action.name().toLowerCase()));
            }
        });
        buttons.add(button);
        return button;
    }

    /**
     * Whether the action may go on; a panel that refuses tells the user why.
     */
    protected boolean canDo(Enum<?> action) {
        return true;
    }

    protected boolean isSelected(Enum<?> action) {
        return action != null && action.name().equals(selectedAction);
    }

    /**
     * A read-only table model with the given column keys translated.
     */
    protected DefaultTableModel createTableModel(String... columnKeys) {
        Object[] columns = new Object[columnKeys.length];
        for (int i = 0; i < columnKeys.length; i++) {
            columns[i] = i18nManager.getTranslation(columnKeys[i]);
        }
        return new DefaultTableModel(columns, 0) {
            private static final long serialVersionUID = 1L;

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    public void addActionListener(ActionListener listener) {
        listeners.addActionListener(listener);
    }

    public JComponent asJComponent() {
        return this;
    }
}
