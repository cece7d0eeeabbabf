package org.solvelin.cegesev.capacity.swing.api;

import java.awt.event.ActionListener;

import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.tools.swing.api.Component;

/**
 * List of capacity stretches to choose one from. Listeners are told when an action happens, then
 * read the chosen stretch with getSelectedStretch.
 */
public interface StretchInfoPanel extends Component {

    enum PanelAction {
        CANCEL, ACCEPT
    }

    CapacityStretch getSelectedStretch();

    boolean isSelectedAction(PanelAction action);

    void addActionListener(ActionListener listener);
}
