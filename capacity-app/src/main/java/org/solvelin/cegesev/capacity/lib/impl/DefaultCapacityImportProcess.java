/*
 * Reads the whole file into memory, then walks its lines once on a single connection with
 * autocommit off. Each record goes through one of three prepared statements, each reused for every
 * line of its kind. The years of the stretch records are gathered along the way; after the commit
 * they decide which layers are built, and those layers are handed to the event thread to join the
 * map. Format errors, database errors and cancellation all end in the rollback of the finally
 * block, so the lines are written together or not at all.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityImportException;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityLoadLayerException;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.tools.task.SimpleTaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Imports a capacities file: UTF-8 text, one record per line, fields separated by ';', the first
 * field telling the kind of record (blank lines and lines starting with '#' are skipped):
 * <pre>
 * T;codigo;matricula;pk_i;pk_f;anyo;capacidad;imd   a stretch in a year (pk in km, decimal point)
 * D;codigo;dia;intensidad                           intensity of a day (dia yyyy-MM-dd)
 * M;codigo;anyo;mes;intensidad                      intensity of a month (mes 1-12)
 * </pre>
 * capacidad, imd and intensidad may be empty. A record already in the database (same stretch and
 * year, day or month) is replaced. The stretch geometry is the part between pk_i and pk_f of the
 * road's line in the road catalogue in force today. The whole file is written in one
 * transaction: nothing is written when a line is wrong or the import is cancelled.
 */
public class DefaultCapacityImportProcess implements CapacityImportProcess {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultCapacityImportProcess.class);

    /**
     * Ten parameters: seven for the stretch columns, then pk_i, pk_f and matricula again for the
     * subquery that cuts the geometry, so those three values are set twice. The pk values are
     * multiplied by 1000 before ST_LocateBetween compares them with the road line's measures, so
     * 12.5 km becomes 12500. ST_Collect joins the pieces from every catalogue row of the road in
     * force today, ST_Force2D drops the measures, and ST_CollectionExtract with 2 plus ST_Multi
     * leave a multiline. On a clash of (codigo, anyo) every column takes the new values.
     */
    private static final String SQL_STRETCH =
        "INSERT INTO capacidades.tramos_capacidad"
            + " (codigo, matricula, pk_i, pk_f, anyo, capacidad, imd, the_geom)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, (SELECT ST_Multi(ST_CollectionExtract(ST_Force2D("
            + "ST_Collect(ST_LocateBetween(t.the_geom, CAST(? AS double precision) * 1000,"
            + " CAST(? AS double precision) * 1000))), 2)) FROM layers.tramos_carreteras t"
            + " WHERE t.matricula = ? AND t.fecha_alta <= CURRENT_DATE AND t.fecha_baja > CURRENT_DATE))"
            + " ON CONFLICT (codigo, anyo) DO UPDATE SET matricula = EXCLUDED.matricula,"
            + " pk_i = EXCLUDED.pk_i, pk_f = EXCLUDED.pk_f, capacidad = EXCLUDED.capacidad,"
            + " imd = EXCLUDED.imd, the_geom = EXCLUDED.the_geom";
    /**
     * The D record has no year field; anyo is filled from the day's date, and with the code and
     * day it forms the key that is replaced on conflict.
     */
    private static final String SQL_DAILY =
        "INSERT INTO capacidades.intensidad_diaria (codigo, anyo, dia, intensidad) VALUES (?, ?, ?, ?)"
            + " ON CONFLICT (codigo, anyo, dia) DO UPDATE SET intensidad = EXCLUDED.intensidad";
    private static final String SQL_MONTHLY =
        "INSERT INTO capacidades.evolucion_mensual (codigo, anyo, mes, intensidad) VALUES (?, ?, ?, ?)"
            + " ON CONFLICT (codigo, anyo, mes) DO UPDATE SET intensidad = EXCLUDED.intensidad";

    private final DefaultCapacityManager manager;
    private final File file;
    private final MapContext mapContext;

    public DefaultCapacityImportProcess(DefaultCapacityManager manager, File file,
        MapContext mapContext) {
        this.manager = manager;
        this.file = file;
        this.mapContext = mapContext;
    }

    public void importCapacities(SimpleTaskStatus status, boolean addCapacityLayers)
        throws CapacityImportException {
        List<String> lines;
        try {
            // The file is read before any connection is opened, so an unreadable file fails with
            // nothing started; its line count then sets the progress range.
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new CapacityImportException("Can not read " + file, e);
        }
        status.message(file.getName());
        status.setRangeOfValues(0, lines.size());
        // A TreeSet keeps each year once and in ascending order, which is the order in which the
        // layers are later built and added.
        Set<Integer> years = new TreeSet<Integer>();
        try {
            Connection c = manager.getConnection();
            boolean committed = false;
            try {
                // With autocommit off every statement joins one transaction, ended only by the
                // commit below or the rollback in the finally block.
                c.setAutoCommit(false);
                PreparedStatement stretch = c.prepareStatement(SQL_STRETCH);
                PreparedStatement daily = c.prepareStatement(SQL_DAILY);
                PreparedStatement monthly = c.prepareStatement(SQL_MONTHLY);
                for (int i = 0; i < lines.size(); i++) {
                    // Checked before each line; returning here leaves committed false, so the
                    // finally block rolls back the lines already sent, and no layers are added.
                    if (status.isCancellationRequested()) {
                        status.cancel();
                        return;
                    }
                    // Progress counts every line, skipped ones too, so it reaches lines.size() at
                    // the end.
                    status.setCurValue(i + 1);
                    String line = lines.get(i).trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    try {
                        // The -1 limit keeps trailing empty fields: 'T;C1;A-1;12.5;20;2019;;'
                        // splits into 8 fields with empty capacidad and imd, where the default
                        // split would drop them and fail the count check.
                        String[] f = line.split(";", -1);
                        // The kind is trimmed and upper-cased, so ' t' is read as a stretch
                        // record.
                        String kind = f[0].trim().toUpperCase();
                        if ("T".equals(kind)) {
                            fields(f, 8);
                            // A bad number throws NumberFormatException, which is an
                            // IllegalArgumentException, so the catch below reports it with its
                            // line number.
                            double pkI = Double.parseDouble(f[3].trim());
                            double pkF = Double.parseDouble(f[4].trim());
                            int year = Integer.parseInt(f[5].trim());
                            stretch.setString(1, text(f[1]));
                            stretch.setString(2, text(f[2]));
                            stretch.setDouble(3, pkI);
                            stretch.setDouble(4, pkF);
                            stretch.setInt(5, year);
                            stretch.setObject(6, integer(f[6]), Types.INTEGER);
                            stretch.setObject(7, integer(f[7]), Types.INTEGER);
                            // Parameters 8 to 10 feed the geometry subquery and must carry the
                            // same pk range and road as the row itself.
                            stretch.setDouble(8, pkI);
                            stretch.setDouble(9, pkF);
                            stretch.setString(10, text(f[2]));
                            stretch.executeUpdate();
                            // Only stretch records add years, so a file with only D or M records
                            // adds no layers.
                            years.add(year);
                        } else if ("D".equals(kind)) {
                            fields(f, 4);
                            // Text not in the yyyy-mm-dd form throws IllegalArgumentException; the
                            // year comes from this date through a Calendar in the default time
                            // zone, so '2019-03-04' is stored with anyo 2019.
                            Date day = Date.valueOf(f[2].trim());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(day);
                            daily.setString(1, text(f[1]));
                            daily.setInt(2, calendar.get(Calendar.YEAR));
                            daily.setDate(3, day);
                            daily.setObject(4, integer(f[3]), Types.INTEGER);
                            daily.executeUpdate();
                        } else if ("M".equals(kind)) {
                            fields(f, 5);
                            int month = Integer.parseInt(f[3].trim());
                            // Months outside 1 to 12 fail the line: 'M;C1;2019;13;500' is reported
                            // as 'month 13'.
                            if (month < 1 || month > 12) {
                                throw new IllegalArgumentException("month " + month);
                            }
                            monthly.setString(1, text(f[1]));
                            monthly.setInt(2, Integer.parseInt(f[2].trim()));
                            monthly.setInt(3, month);
                            monthly.setObject(4, integer(f[4]), Types.INTEGER);
                            monthly.executeUpdate();
                        } else {
                            throw new IllegalArgumentException("unknown record type '" + f[0] + "'");
                        }
                    } catch (IllegalArgumentException e) {
                        throw new CapacityImportException(
                            file.getName() + ", line " + (i + 1) + ": " + e.getMessage(), e);
                    }
                }
                // Reached only after every line was sent; committed is set after the commit, so a
                // commit that throws is still rolled back.
                c.commit();
                committed = true;
            } finally {
                // Runs on every exit from the block: a format error, an SQL error or the cancel
                // return all leave committed false.
                if (!committed) {
                    c.rollback();
                }
                c.close();
            }
        } catch (SQLException e) {
            // SQL errors from any statement, the commit or the rollback end here, with the
            // database message appended.
            throw new CapacityImportException("Error writing the capacities of " + file.getName()
                + ": " + e.getMessage(), e);
        }
        LOG.info("Capacities imported from {}", file);
        // Layers are built only after a successful commit, so they show the data just written.
        if (addCapacityLayers && mapContext != null) {
            addLayers(years);
        }
    }

    /**
     * Adds the capacity and stretch layers of the years to the map, tagged as the
     * load-capacity-layers action tags them.
     */
    private void addLayers(Set<Integer> years) throws CapacityImportException {
        // All layers are created before any is added, so if one year fails none reach the map,
        // though the data stays committed.
        final List<FLayer> layers = new ArrayList<FLayer>();
        try {
            for (Integer year : years) {
                // Two layers per year, the capacity points first and then the stretches; years
                // {2018, 2019} give four layers in that order.
                FLayer capacityLayer = manager.getCapacity(year.toString());
                capacityLayer.setProperty("ViewerLayer", Boolean.TRUE);
                layers.add(capacityLayer);
                FLayer stretchLayer = manager.getCapacityStretch(year.toString());
                stretchLayer.setProperty("ViewerLayer", Boolean.TRUE);
                stretchLayer.setProperty("isCapacityStretchLayer", Boolean.TRUE);
                stretchLayer.setProperty("Year", year.toString());
                layers.add(stretchLayer);
            }
        } catch (CapacityLoadLayerException e) {
            throw new CapacityImportException(
                "Capacities imported, but their layers can not be loaded", e);
        }
        // The map is drawn on the event thread: its layers change there too.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                for (FLayer layer : layers) {
                    mapContext.getLayers().addLayer(layer);
                }
            }
        });
    }

    /**
     * Demands an exact count, so extra fields are as wrong as missing ones.
     */
    private static void fields(String[] f, int count) {
        if (f.length != count) {
            throw new IllegalArgumentException(count + " fields expected, " + f.length + " found");
        }
    }

    /**
     * Used for the code and the road, which are required: a blank value fails the line instead of
     * storing an empty key.
     */
    private static String text(String value) {
        String s = value.trim();
        if (s.isEmpty()) {
            throw new IllegalArgumentException("empty code or road");
        }
        return s;
    }

    /**
     * For optional numbers: blank becomes null, written as SQL NULL through setObject with
     * Types.INTEGER; non-numeric text throws NumberFormatException and fails the line.
     */
    private static Integer integer(String value) {
        String s = value.trim();
        return s.isEmpty() ? null : Integer.valueOf(s);
    }
}
