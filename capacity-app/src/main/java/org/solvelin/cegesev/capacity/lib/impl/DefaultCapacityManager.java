/*
 * Each query opens its own store or JDBC connection from the road catalogue manager's connection
 * parameters and releases it before returning, so the class keeps no state beyond its constants.
 * Stretch queries yield one row per stretch and year; add() folds those rows into one
 * DefaultCapacityStretch per code, kept in a LinkedHashMap in the order the rows arrive. Layers
 * are stores over a table or view of the schema, narrowed to one year by a base query. The import
 * process is given this manager and gets its connections from it.
 */
package org.solvelin.cegesev.capacity.lib.impl;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cresques.cts.IProjection;
import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.CapacityManager;
import org.solvelin.cegesev.capacity.lib.api.CapacityStretch;
import org.solvelin.cegesev.capacity.lib.api.DailyIntensity;
import org.solvelin.cegesev.capacity.lib.api.MonthlyEvolution;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityLoadLayerException;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureQueryOrder;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontext.MapContextLocator;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontext.layers.vectorial.IntersectsGeometryEvaluator;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;

/**
 * Capacities kept in the schema 'capacidades' of the road catalogue's database: the stretches
 * with their values per year (tramos_capacidad), the daily intensities (intensidad_diaria) and
 * the monthly evolution (evolucion_mensual). Layers and the spatial query go through the data
 * access layer; the other reads and the import use JDBC with parameters.
 */
public class DefaultCapacityManager implements CapacityManager {

    static final String SCHEMA = "capacidades";
    static final String TABLE_STRETCHES = "tramos_capacidad";
    /**
     * The capacity layer reads from this view, the stretch layer from the stretches table itself.
     */
    static final String VIEW_CAPACITIES = "capacidades_vista";
    static final String GEOMETRY = "the_geom";
    /**
     * Used both for the intersects filter and as the projection reported to callers.
     */
    static final String PROJECTION = "EPSG:25830";

    private static final String PROVIDER = "PostgreSQL";

    private static final String SQL_STRETCHES_AT_PK =
        "SELECT codigo, matricula, pk_i, pk_f, anyo, capacidad, imd FROM capacidades.tramos_capacidad"
            + " WHERE matricula = ? AND pk_i <= ? AND pk_f >= ? ORDER BY codigo, anyo";
    private static final String SQL_DAILY =
        "SELECT dia, intensidad FROM capacidades.intensidad_diaria"
            + " WHERE codigo = ? AND anyo = ? ORDER BY dia";
    private static final String SQL_MONTHLY =
        "SELECT mes, intensidad FROM capacidades.evolucion_mensual"
            + " WHERE codigo = ? AND anyo = ? ORDER BY mes";
    private static final String SQL_YEARS =
        "SELECT DISTINCT anyo FROM capacidades.tramos_capacidad ORDER BY anyo";

    /**
     * The intersects filter is evaluated against the_geom in this projection; ordering by codigo
     * then anyo brings each code's rows together and returns the stretches sorted by code.
     */
    public List<CapacityStretch> getCapacityStretchesInfo(Geometry geometry) {
        Map<String, DefaultCapacityStretch> stretches =
            new LinkedHashMap<String, DefaultCapacityStretch>();
        FeatureStore store = openStore(TABLE_STRETCHES);
        FeatureSet set = null;
        DisposableIterator it = null;
        try {
            FeatureQuery query = store.createFeatureQuery();
            query.addFilter(new IntersectsGeometryEvaluator(geometry, getProjection(),
                store.getDefaultFeatureType(), GEOMETRY));
            FeatureQueryOrder order = new FeatureQueryOrder();
            order.add("codigo", true);
            order.add("anyo", true);
            query.setOrder(order);
            set = store.getFeatureSet(query);
            it = set.fastIterator();
            while (it.hasNext()) {
                Feature f = (Feature) it.next();
                add(stretches, f.getString("codigo"), f.getString("matricula"),
                    f.getDouble("pk_i"), f.getDouble("pk_f"), f.getInt("anyo"),
                    toInteger(f.get("capacidad")), toInteger(f.get("imd")));
            }
        } catch (DataException e) {
            throw new IllegalStateException("Can not read the capacity stretches", e);
        } finally {
            // Released in reverse order of opening; the store is always disposed, the iterator and
            // set only if they were reached.
            if (it != null) {
                it.dispose();
            }
            if (set != null) {
                set.dispose();
            }
            store.dispose();
        }
        return new ArrayList<CapacityStretch>(stretches.values());
    }

    /**
     * Both bounds are inclusive, so pk 10.0 matches both a 5-10 stretch and a 10-15 stretch of the
     * same road; pk is bound twice for the two comparisons.
     */
    public List<CapacityStretch> getCapacityStretches(String matricula, double pk) {
        Map<String, DefaultCapacityStretch> stretches =
            new LinkedHashMap<String, DefaultCapacityStretch>();
        try {
            Connection c = getConnection();
            try {
                PreparedStatement ps = c.prepareStatement(SQL_STRETCHES_AT_PK);
                ps.setString(1, matricula);
                ps.setDouble(2, pk);
                ps.setDouble(3, pk);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    add(stretches, rs.getString(1), rs.getString(2), rs.getDouble(3),
                        rs.getDouble(4), rs.getInt(5), toInteger(rs.getObject(6)),
                        toInteger(rs.getObject(7)));
                }
            } finally {
                // Closing in finally releases the connection also when the query fails.
                c.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Can not read the capacity stretches", e);
        }
        return new ArrayList<CapacityStretch>(stretches.values());
    }

    /**
     * The first row of a code fixes its road and pk range; later rows of the same code only add
     * years, and a repeated year replaces the earlier values.
     */
    private static void add(Map<String, DefaultCapacityStretch> stretches, String code,
        String matricula, double pkI, double pkF, int year, Integer capacity, Integer imd) {
        DefaultCapacityStretch stretch = stretches.get(code);
        if (stretch == null) {
            stretch = new DefaultCapacityStretch(code, matricula, pkI, pkF);
            stretches.put(code, stretch);
        }
        stretch.addYear(year, capacity, imd);
    }

    /**
     * setInt unboxes year, so it must not be null; an unknown code or year gives an empty list.
     */
    public List<DailyIntensity> createDailyIntensity(String code, Integer year) {
        List<DailyIntensity> values = new ArrayList<DailyIntensity>();
        try {
            Connection c = getConnection();
            try {
                PreparedStatement ps = c.prepareStatement(SQL_DAILY);
                ps.setString(1, code);
                ps.setInt(2, year);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    values.add(new DefaultDailyIntensity(rs.getDate(1), toInteger(rs.getObject(2))));
                }
            } finally {
                c.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Can not read the daily intensities", e);
        }
        return values;
    }

    /**
     * Rows arrive ordered by mes; months without a row are absent from the list rather than given
     * a null intensity.
     */
    public List<MonthlyEvolution> createMonthlyEvolution(String code, Integer year) {
        List<MonthlyEvolution> values = new ArrayList<MonthlyEvolution>();
        try {
            Connection c = getConnection();
            try {
                PreparedStatement ps = c.prepareStatement(SQL_MONTHLY);
                ps.setString(1, code);
                ps.setInt(2, year);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    values.add(new DefaultMonthlyEvolution(rs.getInt(1), toInteger(rs.getObject(2))));
                }
            } finally {
                c.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Can not read the monthly evolution", e);
        }
        return values;
    }

    /**
     * anyo is read as text, so the years come back as strings such as '2019', in the numeric order
     * the query sorted them in.
     */
    public List<String> getYears() {
        List<String> years = new ArrayList<String>();
        try {
            Connection c = getConnection();
            try {
                ResultSet rs = c.prepareStatement(SQL_YEARS).executeQuery();
                while (rs.next()) {
                    years.add(rs.getString(1));
                }
            } finally {
                c.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Can not read the capacity years", e);
        }
        return years;
    }

    /**
     * Looks up the CRS on every call.
     */
    public IProjection getProjection() {
        return CRSFactory.getCRS(PROJECTION);
    }

    public FLayer getCapacity(String year) throws CapacityLoadLayerException {
        return createLayer(VIEW_CAPACITIES, "_capacities", year);
    }

    public FLayer getCapacityStretch(String year) throws CapacityLoadLayerException {
        return createLayer(TABLE_STRETCHES, "_capacity_stretches", year);
    }

    /**
     * A layer over the table limited to the rows of the year, named "<translated key> <year>".
     */
    private FLayer createLayer(String table, String nameKey, String year)
        throws CapacityLoadLayerException {
        // Built before the try so the exception can name the layer even when the year does not
        // parse.
        String name = ToolsLocator.getI18nManager().getTranslation(nameKey) + " " + year;
        FeatureStore store = null;
        try {
            // Parsing first keeps the filter text an integer: '2019' gives the filter 'anyo =
            // 2019', while '20x9' fails with NumberFormatException before any store is opened.
            int anyo = Integer.parseInt(year.trim());
            store = openStore(table);
            FLyrVect layer = (FLyrVect) MapContextLocator.getMapContextManager()
                .createLayer(name, store);
            FeatureQuery query = store.createFeatureQuery();
            query.addFilter("anyo = " + anyo);
            layer.setBaseQuery(query);
            return layer;
        } catch (NumberFormatException | IllegalStateException | LoadLayerException e) {
            // On success the layer keeps the store; it is disposed here only when no layer could
            // be made.
            if (store != null) {
                store.dispose();
            }
            throw new CapacityLoadLayerException(name, e);
        }
    }

    public CapacityImportProcess createImportProcess(File file, MapContext mapContext) {
        return new DefaultCapacityImportProcess(this, file, mapContext);
    }

    /**
     * A new store over a table of the capacities schema; the caller disposes it.
     */
    private FeatureStore openStore(String table) {
        // Schema and table are set on the parameters returned by the road catalogue manager, which
        // supply the database and credentials.
        JDBCStoreParameters params =
            (JDBCStoreParameters) AccidentCatalogLocator.getManager().getConnectionParams();
        params.setSchema(SCHEMA);
        params.setTable(table);
        try {
            return (FeatureStore) DALLocator.getDataManager().openStore(PROVIDER, params);
        } catch (DataException e) {
            throw new IllegalStateException("Can not open " + SCHEMA + "." + table, e);
        }
    }

    /**
     * A new JDBC connection to the road catalogue's database; the caller closes it.
     */
    Connection getConnection() throws SQLException {
        JDBCStoreParameters params =
            (JDBCStoreParameters) AccidentCatalogLocator.getManager().getConnectionParams();
        String url = "jdbc:postgresql://" + params.getHost() + ":" + params.getPort() + "/"
            + params.getDBName();
        return DriverManager.getConnection(url, params.getUser(), params.getPassword());
    }

    static Integer toInteger(Object value) {
        // Takes any Number the driver or store returns and narrows it with intValue, which drops a
        // fraction (1234.7 gives 1234); null stays null, so absent values stay absent.
        return value == null ? null : ((Number) value).intValue();
    }
}
