package org.solvelin.cegesev.capacity.lib.api;

import java.util.Date;

/**
 * Intensity (vehicles) of a stretch on one day.
 */
public interface DailyIntensity {

    Date getDay();

    Integer getIntensity();
}
