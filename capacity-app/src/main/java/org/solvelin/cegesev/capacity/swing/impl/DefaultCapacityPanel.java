/*
 * Shows one capacity stretch: a header label with its code, road, start km and end km, and a
 * single-selection table with one row per year from getYears holding that year's capacity and IMD.
 * The last row starts selected. Daily intensity and monthly evolution are refused with an error
 * dialog while no row is selected, and Close is always allowed. getSelectedYear reads the year
 * back from column 0 of the selected row.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.swing.api.CapacityPanel;

/**
 * A stretch with its capacity and mean daily intensity of each year; the selected row is the year
 * of the intensities asked for.
 */
public class DefaultCapacityPanel extends AbstractCapacityPanel implements CapacityPanel {

    private static final long serialVersionUID = 3004470335573717935L;

    private final CapacityStretch stretch;
    private final JTable table;

    public DefaultCapacityPanel(CapacityStretch stretch) {
        this.stretch = stretch;
        add(new JLabel(i18nManager.getTranslation("_stretch") + ": " + stretch.getCode() + "   "
            + i18nManager.getTranslation("_road") + ": " + stretch.getMatricula() + "   "
            + i18nManager.getTranslation("_pk_i") + ": " + stretch.getPkI() + "   "
            + i18nManager.getTranslation("_pk_f") + ": " + stretch.getPkF()), BorderLayout.NORTH);
        DefaultTableModel model = createTableModel("_year", "_capacity", "_imd");
        // Rows keep the order getYears gives. If the years come ascending, e.g. 2022 then 2023,
        // the preselected last row is 2023.
        for (Integer year : stretch.getYears()) {
            model.addRow(new Object[] { year, stretch.getCapacity(year), stretch.getImd(year) });
        }
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The guard is needed because JTable.setRowSelectionInterval throws
        // IllegalArgumentException for a row out of range, which any index is when the stretch has
        // no years.
        if (model.getRowCount() > 0) {
            table.setRowSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(450, 150));
        add(scroll, BorderLayout.CENTER);
        addButton("_daily_intensity", PanelAction.DAILY_INTENSITY, false);
        addButton("_monthly_evolution", PanelAction.MONTHLY_EVOLUTION, false);
        addButton("_close", PanelAction.CLOSE, true);
    }

    protected boolean canDo(Enum<?> action) {
        // CLOSE always passes. Any other action, e.g. DAILY_INTENSITY, needs a selected year;
        // without one the error dialog shows and false is returned.
        if (action != PanelAction.CLOSE && getSelectedYear() == null) {
            JOptionPane.showMessageDialog(this,
                i18nManager.getTranslation("_a_year_must_be_selected"),
                i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    public Integer getSelectedYear() {
        int row = table.getSelectedRow();
        // No row sorter is set, so the view row is also the model row. Column 0 holds the Integer
        // year put there by the constructor.
        return row < 0 ? null : (Integer) table.getModel().getValueAt(row, 0);
    }

    public CapacityStretch getCapacity() {
        return stretch;
    }

    public boolean isSelectedAction(PanelAction action) {
        return isSelected(action);
    }
}
