/*
 * Holds one stretch's identity and pk range plus its values per year; the manager fills the years
 * through addYear while reading rows, and callers only read them afterwards.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;

public class DefaultCapacityStretch implements CapacityStretch {

    private final String code;
    private final String matricula;
    private final double pkI;
    private final double pkF;
    /** year -> {capacidad, imd} */
    private final Map<Integer, Integer[]> values = new TreeMap<Integer, Integer[]>();

    public DefaultCapacityStretch(String code, String matricula, double pkI, double pkF) {
        this.code = code;
        this.matricula = matricula;
        this.pkI = pkI;
        this.pkF = pkF;
    }

    /**
     * The TreeMap keeps the years ascending for getYears; adding a year already present replaces
     * its pair.
     */
    void addYear(Integer year, Integer capacity, Integer imd) {
        values.put(year, new Integer[] { capacity, imd });
    }

    public String getCode() {
        return code;
    }

    public String getMatricula() {
        return matricula;
    }

    public double getPkI() {
        return pkI;
    }

    public double getPkF() {
        return pkF;
    }

    /**
     * A new list each call, so callers can not change the stored years.
     */
    public List<Integer> getYears() {
        return new ArrayList<Integer>(values.keySet());
    }

    public Integer getCapacity(Integer year) {
        // Null both when the year is absent and when its capacity was stored as null; slot 0 holds
        // the capacity, slot 1 the imd.
        Integer[] v = values.get(year);
        return v == null ? null : v[0];
    }

    public Integer getImd(Integer year) {
        Integer[] v = values.get(year);
        return v == null ? null : v[1];
    }

    public String toString() {
        return code + " (" + matricula + " " + pkI + "-" + pkF + ")";
    }
}
