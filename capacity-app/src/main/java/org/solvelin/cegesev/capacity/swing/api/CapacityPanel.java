package org.solvelin.cegesev.capacity.swing.api;

import java.awt.event.ActionListener;

import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.tools.swing.api.Component;

/**
 * Capacity values of a stretch by year, with a year selector for its intensities.
 */
public interface CapacityPanel extends Component {

    enum PanelAction {
        CLOSE, DAILY_INTENSITY, MONTHLY_EVOLUTION, UPDATE_AND_CLOSE
    }

    /**
     * @return the year chosen in the panel, or null
     */
    Integer getSelectedYear();

    CapacityStretch getCapacity();

    boolean isSelectedAction(PanelAction action);

    void addActionListener(ActionListener listener);
}
