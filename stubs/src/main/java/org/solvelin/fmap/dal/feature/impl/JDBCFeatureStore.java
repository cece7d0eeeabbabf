/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature.impl;

import static org.solvelin.fmap.dal.feature.impl.JDBCValues.quote;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.WriteException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSelection;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.impl.DefaultDataManager;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;

/**
 * A PostgreSQL table, or the result of an SQL query, as a feature store. The feature type comes from
 * the JDBC metadata (with the SRIDs of PostGIS' geometry_columns). Rows are read whole when a
 * feature set is first used. Edits are kept until commitChanges/finishEditing writes them in one
 * transaction, each row located by its primary key; a failed write ends the edit session.
 */
public class JDBCFeatureStore implements FeatureStore {

    private enum Operation { INSERT, UPDATE, DELETE }

    private final DefaultDataManager manager;
    private final JDBCStoreParameters params;
    private final DefaultFeatureType type;
    private boolean editing;
    private final List<Operation> pendingOperations = new ArrayList<Operation>();
    private final List<DefaultFeature> pendingFeatures = new ArrayList<DefaultFeature>();

    public JDBCFeatureStore(DefaultDataManager manager, JDBCStoreParameters params) throws InitializeException {
        this.manager = manager;
        this.params = params;
        Connection c = null;
        try {
            c = manager.getConnection(params);
            this.type = isQuery() ? readQueryType(c) : readTableType(c);
        } catch (SQLException e) {
            throw new InitializeException("Can not open " + getName() + ": " + e.getMessage(), e);
        } finally {
            manager.release(params, c);
        }
    }

    private boolean isQuery() {
        return params.getSQL() != null && !params.getSQL().trim().isEmpty();
    }

    private static String escapePattern(String name, String escape) {
        return name.replace(escape, escape + escape).replace("_", escape + "_").replace("%", escape + "%");
    }

    private DefaultFeatureType readTableType(Connection c) throws SQLException {
        DatabaseMetaData md = c.getMetaData();
        Set<String> keys = new HashSet<String>();
        ResultSet rs = md.getPrimaryKeys(null, params.getSchema(), params.getTable());
        while (rs.next()) {
            keys.add(rs.getString("COLUMN_NAME"));
        }
        rs.close();
        Map<String, Integer> srids = new HashMap<String, Integer>();
        try {
            PreparedStatement ps = c.prepareStatement(
                    "SELECT f_geometry_column, srid FROM geometry_columns WHERE f_table_schema = ? AND f_table_name = ?");
            ps.setString(1, params.getSchema());
            ps.setString(2, params.getTable());
            rs = ps.executeQuery();
            while (rs.next()) {
                srids.put(rs.getString(1), rs.getInt(2));
            }
            ps.close();
        } catch (SQLException e) {
            // no PostGIS in this database: no geometry columns
        }
        String escape = md.getSearchStringEscape();
        rs = md.getColumns(null, escapePattern(params.getSchema(), escape),
                escapePattern(params.getTable(), escape), null);
        List<DefaultFeatureAttributeDescriptor> attributes = new ArrayList<DefaultFeatureAttributeDescriptor>();
        while (rs.next()) {
            String name = rs.getString("COLUMN_NAME");
            Integer srid = srids.get(name);
            attributes.add(new DefaultFeatureAttributeDescriptor(name, rs.getInt("DATA_TYPE"),
                    rs.getString("TYPE_NAME"), rs.getInt("COLUMN_SIZE"), keys.contains(name),
                    srid == null ? 0 : srid));
        }
        rs.close();
        if (attributes.isEmpty()) {
            throw new SQLException("Table " + params.getSchema() + "." + params.getTable() + " not found");
        }
        return new DefaultFeatureType(attributes);
    }

    private DefaultFeatureType readQueryType(Connection c) throws SQLException {
        PreparedStatement ps = c.prepareStatement(params.getSQL());
        try {
            ResultSetMetaData md = ps.getMetaData();
            List<DefaultFeatureAttributeDescriptor> attributes = new ArrayList<DefaultFeatureAttributeDescriptor>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                attributes.add(new DefaultFeatureAttributeDescriptor(md.getColumnLabel(i), md.getColumnType(i),
                        md.getColumnTypeName(i), md.getPrecision(i), false, 0));
            }
            return new DefaultFeatureType(attributes);
        } finally {
            ps.close();
        }
    }

    public String getName() {
        return params.getTable();
    }

    public FeatureType getDefaultFeatureType() {
        return type;
    }

    public List<FeatureType> getFeatureTypes() {
        return Collections.<FeatureType>singletonList(type);
    }

    public FeatureQuery createFeatureQuery() {
        return new DefaultFeatureQuery();
    }

    public FeatureSet getFeatureSet() {
        return new DefaultFeatureSet(this, null);
    }

    public FeatureSet getFeatureSet(FeatureQuery query) {
        return new DefaultFeatureSet(this, (DefaultFeatureQuery) query);
    }

    /** What the SELECTs read from: the table, or the store's SQL as a subquery. */
    private String source() {
        if (isQuery()) {
            return "(" + params.getSQL().trim().replaceAll(";+$", "") + ") AS q";
        }
        return quote(params.getSchema()) + "." + quote(params.getTable());
    }

    /** The features of the query (null: all), read now. */
    List<Feature> read(DefaultFeatureQuery query) throws DataException {
        DefaultFeatureType resultType = type.subType(query == null ? null : query.getAttributeNames());
        String where = query == null ? null : query.getWhere();
        String order = query == null || query.getOrder() == null ? "" : query.getOrder().getSQL();
        String sql;
        if (isQuery() && resultType == type && where == null && order.isEmpty()) {
            sql = params.getSQL();
        } else {
            StringBuilder columns = new StringBuilder();
            for (int i = 0; i < resultType.size(); i++) {
                columns.append(i == 0 ? "" : ", ").append(quote(resultType.get(i).getName()));
            }
            sql = "SELECT " + (resultType == type ? "*" : columns) + " FROM " + source()
                    + (where == null ? "" : " WHERE " + where) + (order.isEmpty() ? "" : " ORDER BY " + order);
        }
        List<Feature> features = new ArrayList<Feature>();
        Connection c = null;
        try {
            c = manager.getConnection(params);
            Statement st = c.createStatement();
            ResultSet rs = st.executeQuery(sql);
            int n = Math.min(resultType.size(), rs.getMetaData().getColumnCount());
            while (rs.next()) {
                Object[] values = new Object[resultType.size()];
                for (int i = 0; i < n; i++) {
                    values[i] = JDBCValues.read(rs, i + 1, resultType.get(i));
                }
                DefaultFeature feature = new DefaultFeature(this, resultType, values, values.clone());
                if (query == null || query.accept(feature)) {
                    features.add(feature);
                }
            }
            st.close();
        } catch (SQLException e) {
            throw new DataException("Can not read " + getName() + ": " + e.getMessage() + " [" + sql + "]", e);
        } finally {
            manager.release(params, c);
        }
        return features;
    }

    public long getFeatureCount() throws DataException {
        Connection c = null;
        try {
            c = manager.getConnection(params);
            Statement st = c.createStatement();
            ResultSet rs = st.executeQuery("SELECT count(*) FROM " + source());
            rs.next();
            long count = rs.getLong(1);
            st.close();
            return count;
        } catch (SQLException e) {
            throw new DataException("Can not count " + getName() + ": " + e.getMessage(), e);
        } finally {
            manager.release(params, c);
        }
    }

    public FeatureSelection createFeatureSelection() {
        return new DefaultFeatureSelection(this);
    }

    public EditableFeature createNewFeature() {
        return new DefaultFeature(this, type, new Object[type.size()], null);
    }

    public EditableFeature createNewFeature(Feature source) {
        EditableFeature feature = createNewFeature();
        feature.copyFrom(source);
        return feature;
    }

    public boolean isEditing() {
        return editing;
    }

    public void edit() {
        editing = true;
    }

    private void addOperation(Operation operation, Feature feature) throws DataException {
        if (!editing) {
            throw new DataException(getName() + " is not in editing mode");
        }
        pendingOperations.add(operation);
        pendingFeatures.add((DefaultFeature) feature.getCopy());
    }

    public void insert(EditableFeature feature) throws DataException {
        addOperation(Operation.INSERT, feature);
    }

    public void update(EditableFeature feature) throws DataException {
        addOperation(Operation.UPDATE, feature);
    }

    public void delete(Feature feature) throws DataException {
        addOperation(Operation.DELETE, feature);
    }

    public void commitChanges() throws DataException {
        Connection c = null;
        try {
            c = manager.getConnection(params);
            c.setAutoCommit(false);
            for (int i = 0; i < pendingOperations.size(); i++) {
                write(c, pendingOperations.get(i), pendingFeatures.get(i));
            }
            c.commit();
        } catch (SQLException e) {
            editing = false;
            throw new WriteException("Can not write " + getName() + ": " + e.getMessage(), e);
        } finally {
            pendingOperations.clear();
            pendingFeatures.clear();
            manager.release(params, c);
        }
    }

    public void finishEditing() throws DataException {
        commitChanges();
        editing = false;
    }

    public void cancelEditing() {
        pendingOperations.clear();
        pendingFeatures.clear();
        editing = false;
    }

    /** Writes one change: INSERT of the non-null values, UPDATE/DELETE by primary key. */
    private void write(Connection c, Operation operation, DefaultFeature feature) throws SQLException {
        DefaultFeatureType ft = (DefaultFeatureType) feature.getType();
        List<DefaultFeatureAttributeDescriptor> columns = new ArrayList<DefaultFeatureAttributeDescriptor>();
        List<Object> values = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder();
        String table = quote(params.getSchema()) + "." + quote(params.getTable());
        if (operation == Operation.INSERT) {
            StringBuilder names = new StringBuilder();
            StringBuilder markers = new StringBuilder();
            for (int i = 0; i < ft.size(); i++) {
                if (feature.get(i) != null) {
                    names.append(columns.isEmpty() ? "" : ", ").append(quote(ft.get(i).getName()));
                    markers.append(columns.isEmpty() ? "" : ", ").append(JDBCValues.marker(ft.get(i)));
                    columns.add(ft.get(i));
                    values.add(feature.get(i));
                }
            }
            sql.append("INSERT INTO ").append(table).append(columns.isEmpty() ? " DEFAULT VALUES"
                    : " (" + names + ") VALUES (" + markers + ")");
        } else {
            if (operation == Operation.UPDATE) {
                sql.append("UPDATE ").append(table).append(" SET ");
                for (int i = 0; i < ft.size(); i++) {
                    if (!ft.get(i).isPrimaryKey()) {
                        sql.append(columns.isEmpty() ? "" : ", ").append(quote(ft.get(i).getName()))
                                .append(" = ").append(JDBCValues.marker(ft.get(i)));
                        columns.add(ft.get(i));
                        values.add(feature.get(i));
                    }
                }
            } else {
                sql.append("DELETE FROM ").append(table);
            }
            String and = " WHERE ";
            for (int i = 0; i < ft.size(); i++) {
                if (ft.get(i).isPrimaryKey()) {
                    sql.append(and).append(quote(ft.get(i).getName())).append(" = ?");
                    and = " AND ";
                    columns.add(ft.get(i));
                    values.add(feature.getOriginal(i));
                }
            }
            if (and.equals(" WHERE ")) {
                throw new SQLException(getName() + " has no primary key");
            }
        }
        PreparedStatement ps = c.prepareStatement(sql.toString());
        try {
            for (int i = 0; i < columns.size(); i++) {
                JDBCValues.bind(ps, i + 1, columns.get(i), values.get(i));
            }
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /** Nothing to release: connections go back to the manager after each use. */
    public void dispose() {
    }
}
