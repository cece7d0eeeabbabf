package org.solvelin.cegesev.capacity.swing.api;

import java.awt.event.ActionListener;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.tools.observer.Observer;
import org.solvelin.tools.swing.api.Component;

/**
 * Lets the user choose a capacities file and start its import; it observes the import's task
 * status to show the progress.
 */
public interface CapacityImportPanel extends Component, Observer {

    enum PanelAction {
        CANCEL, IMPORT
    }

    /**
     * The import of the file chosen in the panel.
     */
    CapacityImportProcess getImportProcess();

    /**
     * @return whether the layers of the imported years are to be added to the map.
     */
    boolean getAddCapacityLayersAction();

    boolean isSelectedAction(PanelAction action);

    void addActionListener(ActionListener listener);
}
