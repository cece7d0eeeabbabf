/*
 * Lists candidate stretches in a single-selection table, one row each with code, road, start and
 * end km, and its years joined by ", ", e.g. "2022, 2023". The first row starts selected when the
 * list is not empty. Accept is refused with an error dialog while no row is selected, and Cancel
 * always passes. getSelectedStretch maps the selected row back to the list by index.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.swing.api.StretchInfoPanel;

/**
 * The stretches found, one per row; Accept needs a row selected.
 */
public class DefaultStretchInfoPanel extends AbstractCapacityPanel implements StretchInfoPanel {

    private static final long serialVersionUID = -2361870516981520394L;

    /**
     * The list is kept as given, not copied; table row i is stretches.get(i).
     */
    private final List<CapacityStretch> stretches;
    private final JTable table;

    public DefaultStretchInfoPanel(List<CapacityStretch> stretches) {
        this.stretches = stretches;
        DefaultTableModel model =
            createTableModel("_code", "_road", "_pk_i", "_pk_f", "_years");
        for (CapacityStretch s : stretches) {
            model.addRow(new Object[] { s.getCode(), s.getMatricula(), s.getPkI(), s.getPkF(),
                StringUtils.join(s.getYears(), ", ") });
        }
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This guard avoids JTable's IllegalArgumentException for an out-of-range row when the
        // list is empty.
        if (!stretches.isEmpty()) {
            table.setRowSelectionInterval(0, 0);
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(500, 150));
        add(scroll, BorderLayout.CENTER);
        addButton("_accept", PanelAction.ACCEPT, true);
        addButton("_cancel", PanelAction.CANCEL, true);
    }

    protected boolean canDo(Enum<?> action) {
        // Only ACCEPT needs a selected row; CANCEL and any other action return true.
        if (action == PanelAction.ACCEPT && table.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this,
                i18nManager.getTranslation("_a_stretch_must_be_selected"),
                i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    public CapacityStretch getSelectedStretch() {
        int row = table.getSelectedRow();
        // No sorter is set, so the selected view row equals the list index.
        return row < 0 ? null : stretches.get(row);
    }

    public boolean isSelectedAction(PanelAction action) {
        return isSelected(action);
    }
}
