package org.solvelin.cegesev.capacity.lib.api;

/**
 * Mean daily intensity of a stretch in one month of a year.
 */
public interface MonthlyEvolution {

    /** Month, 1 to 12. */
    int getMonth();

    Integer getIntensity();
}
