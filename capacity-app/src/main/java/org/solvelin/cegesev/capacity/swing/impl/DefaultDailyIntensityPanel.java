/*
 * Values panel listing one row per DailyIntensity in list order, each with the day as text and its
 * intensity. The export and close actions are handed to AbstractValuesPanel.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.sql.Date;
import java.util.List;

import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;
import org.solvelin.cegesev.capacity.swing.api.DailyIntensityPanel;

/**
 * Intensity of each day, the day as yyyy-MM-dd.
 */
public class DefaultDailyIntensityPanel extends AbstractValuesPanel implements DailyIntensityPanel {

    private static final long serialVersionUID = 4566328811470040417L;

    public DefaultDailyIntensityPanel(List<DailyIntensity> dailyIntensities) {
        super(PanelAction.EXPORT, PanelAction.CLOSE, "_day", "_intensity");
        for (DailyIntensity d : dailyIntensities) {
            // java.sql.Date.toString prints only the date part, e.g. 2023-01-01, in the default
            // time zone, leaving out the time a plain Date would show.
            model.addRow(new Object[] { new Date(d.getDay().getTime()).toString(),
                d.getIntensity() });
        }
    }

    public boolean isSelectedAction(PanelAction action) {
        return isSelected(action);
    }
}
