package org.solvelin.cegesev.capacity.lib.api;

import java.util.List;

/**
 * A capacity stretch of a road, with its values for each year.
 */
public interface CapacityStretch {

    String getCode();

    String getMatricula();

    /** Start of the stretch, in km. */
    double getPkI();

    /** End of the stretch, in km. */
    double getPkF();

    /** Years with data, in ascending order. */
    List<Integer> getYears();

    /** Capacity (vehicles/hour) of the year, or null. */
    Integer getCapacity(Integer year);

    /** Mean daily intensity of the year, or null. */
    Integer getImd(Integer year);
}
