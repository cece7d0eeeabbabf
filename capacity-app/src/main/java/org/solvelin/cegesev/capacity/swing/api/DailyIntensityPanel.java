package org.solvelin.cegesev.capacity.swing.api;

import java.awt.event.ActionListener;
import java.io.File;

import org.solvelin.tools.swing.api.Component;

/**
 * Daily intensities of a stretch in a year.
 */
public interface DailyIntensityPanel extends Component {

    enum PanelAction {
        CLOSE, EXPORT
    }

    boolean isSelectedAction(PanelAction action);

    void addActionListener(ActionListener listener);

    /**
     * Writes the values shown to the file as CSV.
     */
    void exportTo(File file);
}
