/*
 * Factory interface for the capacities panels and the import task. Callers obtain the
 * implementation from CapacitySwingLocator.getManager, and each panel is built from the map
 * objects or capacity data it shows.
 */
package org.solvelin.cegesev.capacity.swing.api;

import java.util.List;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;
import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontrol.MapControl;

/**
 * Factory of the capacities panels, obtained through {@link CapacitySwingLocator}.
 */
public interface CapacitySwingManager {

    CapacityGeocodingPanel createCapacityGeocodingPanel(MapControl mapControl);

    /**
     * @param mapContext map the imported layers may be added to; null when there is none
     */
    CapacityImportPanel createImportPanel(MapContext mapContext);

    /**
     * The flag tells the import whether to add the layers of the imported years to the map,
     * matching what CapacityImportPanel.getAddCapacityLayersAction reports.
     */
    CapacityImportMonitorableTask createCapacityImportMonitorableTask(
        CapacityImportProcess process, boolean addCapacityLayers);

    StretchInfoPanel createStretchInfoPanel(List<CapacityStretch> stretches);

    CapacityPanel createCapacityPanel(CapacityStretch stretch);

    DailyIntensityPanel createDailyIntensityPanel(List<DailyIntensity> dailyIntensities);

    MonthlyEvolutionPanel createMonthlyEvolutionPanel(CapacityStretch stretch,
        List<MonthlyEvolution> monthlyEvolutions);

    /**
     * The years are the entries offered for selection; getSelectedYears on the returned panel
     * gives a subset of them.
     */
    CapacityAddLayerPanel createAddLayerPanel(List<String> years);
}
