/*
 * Implements CapacitySwingManager as a factory. Each create method builds the matching Default*
 * component from its arguments and returns it as the api interface type. The manager keeps no
 * state, and every call gives a new instance.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.util.List;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;
import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;
import org.solvelin.cegesev.capacity.swing.api.CapacityAddLayerPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacityGeocodingPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportMonitorableTask;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacityPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.cegesev.capacity.swing.api.DailyIntensityPanel;
import org.solvelin.cegesev.capacity.swing.api.MonthlyEvolutionPanel;
import org.solvelin.cegesev.capacity.swing.api.StretchInfoPanel;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontrol.MapControl;

public class DefaultCapacitySwingManager implements CapacitySwingManager {

    public CapacityGeocodingPanel createCapacityGeocodingPanel(MapControl mapControl) {
        return new DefaultCapacityGeocodingPanel(mapControl);
    }

    public CapacityImportPanel createImportPanel(MapContext mapContext) {
        return new DefaultCapacityImportPanel(mapContext);
    }

    public CapacityImportMonitorableTask createCapacityImportMonitorableTask(
        CapacityImportProcess process, boolean addCapacityLayers) {
        // addCapacityLayers is handed to the task unchanged, together with the process it runs.
        return new DefaultCapacityImportMonitorableTask(process, addCapacityLayers);
    }

    public StretchInfoPanel createStretchInfoPanel(List<CapacityStretch> stretches) {
        // DefaultStretchInfoPanel keeps this list itself and maps the selected table row to list
        // index. The list must therefore not be changed while the panel is in use.
        return new DefaultStretchInfoPanel(stretches);
    }

    public CapacityPanel createCapacityPanel(CapacityStretch stretch) {
        // The panel preselects the last year of the stretch, so a year is chosen as soon as it
        // opens if the stretch has any years.
        return new DefaultCapacityPanel(stretch);
    }

    public DailyIntensityPanel createDailyIntensityPanel(List<DailyIntensity> dailyIntensities) {
        // Rows follow the list order, and each day is shown as yyyy-MM-dd text.
        return new DefaultDailyIntensityPanel(dailyIntensities);
    }

    public MonthlyEvolutionPanel createMonthlyEvolutionPanel(CapacityStretch stretch,
        List<MonthlyEvolution> monthlyEvolutions) {
        // The stretch feeds only the header label; the months and intensities come from the list.
        return new DefaultMonthlyEvolutionPanel(stretch, monthlyEvolutions);
    }

    public CapacityAddLayerPanel createAddLayerPanel(List<String> years) {
        return new DefaultCapacityAddLayerPanel(years);
    }
}
