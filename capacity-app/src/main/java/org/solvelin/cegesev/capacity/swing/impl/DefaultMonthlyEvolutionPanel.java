/*
 * Values panel for one stretch. A header label reads "code (road startKm-endKm)" above one row of
 * month and intensity per MonthlyEvolution, in list order, with export and close actions.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JLabel;

import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;
import org.solvelin.cegesev.capacity.swing.api.MonthlyEvolutionPanel;

/**
 * Intensity of each month of the year on a stretch.
 */
public class DefaultMonthlyEvolutionPanel extends AbstractValuesPanel
    implements MonthlyEvolutionPanel {

    private static final long serialVersionUID = -3795284170939938645L;

    public DefaultMonthlyEvolutionPanel(CapacityStretch stretch,
        List<MonthlyEvolution> monthlyEvolutions) {
        super(PanelAction.EXPORT, PanelAction.CLOSE, "_month", "_intensity");
        add(new JLabel(i18nManager.getTranslation("_stretch") + ": " + stretch.getCode() + " ("
            + stretch.getMatricula() + " " + stretch.getPkI() + "-" + stretch.getPkF() + ")"),
            BorderLayout.NORTH);
        for (MonthlyEvolution m : monthlyEvolutions) {
            // The month is shown as getMonth returns it, e.g. 1, which the export test expects as
            // "1;10500".
            model.addRow(new Object[] { m.getMonth(), m.getIntensity() });
        }
    }

    public boolean isSelectedAction(PanelAction action) {
        return isSelected(action);
    }
}
