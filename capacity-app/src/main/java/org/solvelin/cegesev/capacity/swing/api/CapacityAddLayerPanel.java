package org.solvelin.cegesev.capacity.swing.api;

import java.awt.event.ActionListener;
import java.util.List;

import org.solvelin.tools.swing.api.Component;

/**
 * Choice of the years whose capacity layers are added to the view.
 */
public interface CapacityAddLayerPanel extends Component {

    void addActionListener(ActionListener listener);

    /**
     * @return whether the panel was closed without accepting
     */
    boolean isCanceled();

    List<String> getSelectedYears();
}
