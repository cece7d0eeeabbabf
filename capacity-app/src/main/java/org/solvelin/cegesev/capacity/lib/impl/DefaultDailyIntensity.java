/*
 * Holds a day and its intensity exactly as passed to the constructor, with no checks, so either
 * may be null; the getters return them unchanged.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import java.util.Date;

import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;

public class DefaultDailyIntensity implements DailyIntensity {

    private final Date day;
    private final Integer intensity;

    public DefaultDailyIntensity(Date day, Integer intensity) {
        this.day = day;
        this.intensity = intensity;
    }

    public Date getDay() {
        return day;
    }

    public Integer getIntensity() {
        return intensity;
    }
}
