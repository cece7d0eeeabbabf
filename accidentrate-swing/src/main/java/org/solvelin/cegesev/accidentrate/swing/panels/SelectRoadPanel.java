package org.solvelin.cegesev.accidentrate.swing.panels;

import java.awt.event.ActionListener;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.swing.api.Component;

/**
 * Road selection component. Listeners are told when an action happens, then read the chosen road
 * with getSelectedRoad.
 */
public interface SelectRoadPanel extends Component {
    /**
     * CANCEL or ACCEPT; only an accepted selection should be read as the chosen road.
     */
    enum PanelAction {
        CANCEL, ACCEPT
    }

    /**
     * Returns the selected feature.
     *
     * @return the selected feature.
     */
    Feature getSelectedRoad();

    /**
     * Check if the action is selected
     *
     * @param action to check
     * @return if the action is selected
     */
    boolean isSelectedAction(PanelAction action);

    /**
     * Adds listener to track the actions.
     *
     * @param listener the listener to register
     */
    void addActionListener(ActionListener listener);

    /**
     * Unregister the listener registered to track the actions.
     *
     * @param listener to unregister
     */
    void removeActionListener(ActionListener listener);
}
