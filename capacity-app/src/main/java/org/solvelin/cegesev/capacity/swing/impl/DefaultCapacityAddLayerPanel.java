/*
 * Lists the given years in a list that allows several to be selected, with Accept and Cancel, both
 * of which hide the panel. Callers read isCanceled and getSelectedYears once it closes.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.solvelin.cegesev.capacity.swing.api.CapacityAddLayerPanel;

/**
 * The years with capacity data, several of which may be selected.
 */
public class DefaultCapacityAddLayerPanel extends AbstractCapacityPanel
    implements CapacityAddLayerPanel {

    private static final long serialVersionUID = -4383626917733606003L;

    private enum PanelAction {
        ACCEPT, CANCEL
    }

    private final JList<String> yearList;

    public DefaultCapacityAddLayerPanel(List<String> years) {
        add(new JLabel(i18nManager.getTranslation("_select_years")), BorderLayout.NORTH);
        // The list is built from an array copy of the years in their given order; later changes to
        // the caller's list do not show.
        yearList = new JList<String>(years.toArray(new String[years.size()]));
        JScrollPane scroll = new JScrollPane(yearList);
        scroll.setPreferredSize(new Dimension(250, 150));
        add(scroll, BorderLayout.CENTER);
        addButton("_accept", PanelAction.ACCEPT, true);
        addButton("_cancel", PanelAction.CANCEL, true);
    }

    /**
     * True until Accept is pressed.
     */
    public boolean isCanceled() {
        // A window closed without pressing any button reads as cancelled too, since only Accept
        // records ACCEPT.
        return !isSelected(PanelAction.ACCEPT);
    }

    public List<String> getSelectedYears() {
        // Selected years come back in list order; the list is empty when none is selected, even
        // after Accept.
        return yearList.getSelectedValuesList();
    }
}
