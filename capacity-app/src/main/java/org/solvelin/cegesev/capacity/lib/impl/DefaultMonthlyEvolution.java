/*
 * Holds a month number and an intensity exactly as passed to the constructor; the month is not
 * range-checked and the Integer intensity may be null.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;

public class DefaultMonthlyEvolution implements MonthlyEvolution {

    private final int month;
    private final Integer intensity;

    public DefaultMonthlyEvolution(int month, Integer intensity) {
        this.month = month;
        this.intensity = intensity;
    }

    public int getMonth() {
        return month;
    }

    public Integer getIntensity() {
        return intensity;
    }
}
