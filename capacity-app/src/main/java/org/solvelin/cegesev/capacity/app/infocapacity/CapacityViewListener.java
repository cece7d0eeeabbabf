/*
 * Drives the chain of capacity windows that starts from a stretch list. On ACCEPT it opens a
 * capacity panel for the selected stretch. That panel's listener reads the selected year and,
 * depending on the button, loads daily intensities or monthly evolution data for the stretch code
 * and opens a chart panel. Each chart panel can export to a file picked in a save dialog. Empty or
 * null data gives an error dialog instead of a window. Every listener takes its panel from the
 * event source, so all state is read from the panels rather than kept here.
 */
package org.solvelin.cegesev.capacity.app.infocapacity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.solvelin.app.ApplicationLocator;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.cegesev.capacity.lib.api.CapacityManager;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;
import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;
import org.solvelin.cegesev.capacity.swing.api.CapacityPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.cegesev.capacity.swing.api.DailyIntensityPanel;
import org.solvelin.cegesev.capacity.swing.api.MonthlyEvolutionPanel;
import org.solvelin.cegesev.capacity.swing.api.StretchInfoPanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;

/**
 * Listener to manage StretchInfoPanel and CapacityPanel actions
 * 
 *
 */
public class CapacityViewListener implements ActionListener {

    /**
     * Expects the event source to be a StretchInfoPanel; any other source fails the cast.
     */
    @Override
    public void actionPerformed(ActionEvent event) {

        final StretchInfoPanel stretchInfoPanel =
            (StretchInfoPanel) event.getSource();

        // Cancel does nothing here; closing the window is left to the panel.
        if (stretchInfoPanel.isSelectedAction(StretchInfoPanel.PanelAction.CANCEL)) {
            return;
        }

        if (stretchInfoPanel.isSelectedAction(StretchInfoPanel.PanelAction.ACCEPT)) {

            final CapacitySwingManager capacitySwingManager =
                CapacitySwingLocator.getManager();
            final I18nManager i18nManager = ToolsLocator.getI18nManager();
            final CapacityManager capacityManager =
                CapacityLocator.getManager();
            final WindowManager winManager =
                ToolsSwingLocator.getWindowManager();

            // Create capacity panel
            CapacityStretch selectedCapacity =
                stretchInfoPanel.getSelectedStretch();
            // The capacity panel keeps the selected stretch, and its listener reads it back with
            // getCapacity.
            CapacityPanel capacityPanel =
                capacitySwingManager.createCapacityPanel(selectedCapacity);

            // One anonymous listener serves every button of the capacity panel and branches on the
            // chosen action.
            capacityPanel.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {
                    CapacityPanel capacityPanel =
                        (CapacityPanel) event.getSource();

                    // The year and capacity are read before the action is checked, so they are
                    // available to both the daily and the monthly branch.
                    Integer year = capacityPanel.getSelectedYear();
                    CapacityStretch selectedCapacity =
                        capacityPanel.getCapacity();

                    // Panel close
                    if (capacityPanel.isSelectedAction(CapacityPanel.PanelAction.CLOSE)) {
                        return;
                    }

                    // Create DailyIntensityPanel
                    if (capacityPanel
                        .isSelectedAction(CapacityPanel.PanelAction.DAILY_INTENSITY)) {

                        // Create DailyIntensity list
                        List<DailyIntensity> dailyIntensities =
                            capacityManager.createDailyIntensity(
                                selectedCapacity.getCode(), year);

                        // Both null and an empty list lead to the data_not_found error dialog, not
                        // to an empty chart window.
                        if (dailyIntensities != null
                            && !dailyIntensities.isEmpty()) {

                            DailyIntensityPanel dailyIntensitiesPanel =
                                capacitySwingManager.createDailyIntensityPanel(
                                    dailyIntensities);

                            // Export and close events of the daily panel are handled here.
                            dailyIntensitiesPanel
                                .addActionListener(new ActionListener() {

                                    @Override
                                    public void actionPerformed(
                                        ActionEvent event) {
                                        DailyIntensityPanel dailyIntensitiesPanel =
                                            (DailyIntensityPanel) event
                                                .getSource();
                                        // Close does nothing here; closing the window is left to
                                        // the panel.
                                        if (dailyIntensitiesPanel
                                            .isSelectedAction(DailyIntensityPanel.PanelAction.CLOSE)) {
                                            return;
                                        }

                                        if (dailyIntensitiesPanel
                                            .isSelectedAction(DailyIntensityPanel.PanelAction.EXPORT)) {

                                            // Returns null when the save dialog is cancelled, and
                                            // the export is then skipped.
                                            File file = getExportFile();
                                            if (file == null) {
                                                return;
                                            }
                                            // Writing the file is left to the panel.
                                            dailyIntensitiesPanel
                                                .exportTo(file);
                                        }
                                    }
                                });

                            winManager.showWindow(
                                dailyIntensitiesPanel.asJComponent(),
                                i18nManager.getTranslation("_daily_intensity"),
                                WindowManager.MODE.WINDOW);

                        } else {
                            // The dialog has no parent component, and its message is the
                            // translated text wrapped in a StringBuilder.
                            JOptionPane.showMessageDialog(
                                null, new StringBuilder()
                                    .append(i18nManager
                                        .getTranslation("_data_not_found")),
                                i18nManager.getTranslation("error"),
                                JOptionPane.ERROR_MESSAGE);
                        }

                    }

                    // Create MonthlyEvolutionPanel
                    else if (capacityPanel
                        .isSelectedAction(CapacityPanel.PanelAction.MONTHLY_EVOLUTION)) {

                        // Queried with the same stretch code and selected year as the daily
                        // branch.
                        List<MonthlyEvolution> monthlyEvolutions =
                            capacityManager.createMonthlyEvolution(
                                selectedCapacity.getCode(), year);

                        if (monthlyEvolutions != null
                            && !monthlyEvolutions.isEmpty()) {

                            // Unlike the daily panel, this panel also receives the stretch itself
                            // along with its data.
                            MonthlyEvolutionPanel monthlyEvolutionPanel =
                                capacitySwingManager
                                    .createMonthlyEvolutionPanel(
                                        selectedCapacity, monthlyEvolutions);

                            monthlyEvolutionPanel
                                .addActionListener(new ActionListener() {

                                    @Override
                                    public void actionPerformed(
                                        ActionEvent event) {
                                        MonthlyEvolutionPanel monthlyEvolutionPanel =
                                            (MonthlyEvolutionPanel) event
                                                .getSource();
                                        // Close does nothing here; closing the window is left to
                                        // the panel.
                                        if (monthlyEvolutionPanel
                                            .isSelectedAction(MonthlyEvolutionPanel.PanelAction.CLOSE)) {
                                            return;
                                        }

                                        if (monthlyEvolutionPanel
                                            .isSelectedAction(MonthlyEvolutionPanel.PanelAction.EXPORT)) {
                                            // A cancelled save dialog gives null, and no export
                                            // happens.
                                            File file = getExportFile();
                                            if (file == null) {
                                                return;
                                            }
                                            monthlyEvolutionPanel
                                                .exportTo(file);
                                        }
                                    }
                                });

                            winManager.showWindow(
                                monthlyEvolutionPanel.asJComponent(), i18nManager
                                    .getTranslation("_monthly_evolution"),
                                WindowManager.MODE.WINDOW);
                        } else {
                            // Shown for null or empty monthly data, in the same way as the daily
                            // branch.
                            JOptionPane.showMessageDialog(
                                null, new StringBuilder()
                                    .append(i18nManager
                                        .getTranslation("_data_not_found")),
                                i18nManager.getTranslation("error"),
                                JOptionPane.ERROR_MESSAGE);
                        }
                    }

                    else if (capacityPanel
                        .isSelectedAction(CapacityPanel.PanelAction.UPDATE_AND_CLOSE)) {
                    }
                }
            });

            // The capacity window stays open while chart windows are opened from it.
            winManager.showWindow(capacityPanel.asJComponent(),
                i18nManager.getTranslation("_capacity_info"),
                WindowManager.MODE.WINDOW);
        }

    }

    /**
     * @return selected file to export to, or null if none was chosen
     */
    private File getExportFile() {
        // A new chooser is created on each export, so it opens without remembering the previous
        // folder.
        JFileChooser fc = new JFileChooser();
        // The dialog is modal over the application's root component; any result other than
        // approve, such as cancel or an error, returns null.
        if (fc.showSaveDialog(ApplicationLocator.getManager()
            .getRootComponent()) == JFileChooser.APPROVE_OPTION) {

            // The chosen file need not exist yet; it is the export target.
            File selfile = fc.getSelectedFile();

            return selfile;

        }
        return null;
    }

}
