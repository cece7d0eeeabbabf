package org.solvelin.cegesev.capacity.lib.api;

import java.io.File;
import java.util.List;

import org.cresques.cts.IProjection;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityLoadLayerException;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontext.layers.FLayer;

/**
 * Capacity data of the road stretches (capacity per year, daily intensities, monthly evolution)
 * and the layers that show them.
 */
public interface CapacityManager {

    /**
     * The stretches whose geometry intersects the given one (in {@link #getProjection()}), with
     * all their years.
     */
    List<CapacityStretch> getCapacityStretchesInfo(Geometry geometry);

    /**
     * The stretches of the road that hold the point km pk, with all their years.
     */
    List<CapacityStretch> getCapacityStretches(String matricula, double pk);

    /**
     * Intensity of each day of the year on the stretch, by date; empty when there is none.
     */
    List<DailyIntensity> createDailyIntensity(String code, Integer year);

    /**
     * Intensity of each month of the year on the stretch, by month; empty when there is none.
     */
    List<MonthlyEvolution> createMonthlyEvolution(String code, Integer year);

    /**
     * The years with capacity data, in ascending order.
     */
    List<String> getYears();

    /**
     * Projection of the capacity geometries (EPSG:25830).
     */
    IProjection getProjection();

    /**
     * Layer of the capacities of the year: a point on each stretch with its values.
     */
    FLayer getCapacity(String year) throws CapacityLoadLayerException;

    /**
     * Layer of the capacity stretches (lines) of the year.
     */
    FLayer getCapacityStretch(String year) throws CapacityLoadLayerException;

    /**
     * An import of the given capacities file. When layers are asked for, those of the imported
     * years are added to the map context (none when it is null).
     */
    CapacityImportProcess createImportProcess(File file, MapContext mapContext);
}
