/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.DataStore;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.ProviderNotRegisteredException;
import org.solvelin.fmap.dal.exception.ValidateDataParametersException;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.impl.DefaultFeaturePagingHelper;
import org.solvelin.fmap.dal.feature.impl.JDBCFeatureStore;
import org.solvelin.fmap.dal.feature.impl.SQLEvaluator;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.tools.evaluator.Evaluator;

/**
 * The one provider is "PostgreSQL" (JDBC). Connections are kept open per database and user and
 * handed to the stores for one operation at a time.
 */
public class DefaultDataManager implements DataManager {

    public static final String PROVIDER_NAME = "PostgreSQL";

    private static final int MAX_IDLE = 4;

    private final Map<String, Deque<Connection>> idle = new HashMap<String, Deque<Connection>>();

    public DataStore openStore(String providerName, DataStoreParameters parameters)
            throws ValidateDataParametersException, InitializeException, ProviderNotRegisteredException {
        if (!PROVIDER_NAME.equals(providerName)) {
            throw new ProviderNotRegisteredException("Provider not registered: " + providerName);
        }
        if (!(parameters instanceof JDBCStoreParameters)) {
            throw new ValidateDataParametersException("JDBCStoreParameters expected");
        }
        JDBCStoreParameters params = new JDBCStoreParameters((JDBCStoreParameters) parameters);
        String sql = params.getSQL();
        boolean hasSQL = sql != null && !sql.trim().isEmpty();
        if (params.getHost() == null || params.getDBName() == null
                || (!hasSQL && (params.getSchema() == null || params.getTable() == null))) {
            throw new ValidateDataParametersException("Host, database and a table or an SQL are needed");
        }
        if (hasSQL && !isQuery(sql)) {
            execute(params, sql);
            return null;
        }
        return new JDBCFeatureStore(this, params);
    }

    private static boolean isQuery(String sql) {
        String start = sql.trim().toLowerCase();
        return start.startsWith("select") || start.startsWith("with") || start.startsWith("(");
    }

    /** Runs a statement that returns no rows (the SQL is the caller's, as given). */
    private void execute(JDBCStoreParameters params, String sql) throws InitializeException {
        Connection c = null;
        try {
            c = getConnection(params);
            Statement st = c.createStatement();
            st.execute(sql);
            st.close();
        } catch (SQLException e) {
            throw new InitializeException("Can not execute " + sql + ": " + e.getMessage(), e);
        } finally {
            release(params, c);
        }
    }

    /** An open connection to the database of the parameters (give it back with release). */
    public Connection getConnection(JDBCStoreParameters params) throws SQLException {
        String key = params.getUrl() + "|" + params.getUser();
        synchronized (idle) {
            Deque<Connection> connections = idle.get(key);
            while (connections != null && !connections.isEmpty()) {
                Connection c = connections.pop();
                if (c.isValid(2)) {
                    return c;
                }
                c.close();
            }
        }
        Properties props = new Properties();
        if (params.getUser() != null) {
            props.setProperty("user", params.getUser());
        }
        if (params.getPassword() != null) {
            props.setProperty("password", params.getPassword());
        }
        Connection c = new org.postgresql.Driver().connect(params.getUrl(), props);
        if (c == null) {
            throw new SQLException("Not a PostgreSQL URL: " + params.getUrl());
        }
        return c;
    }

    /** Takes back a connection from getConnection (null is ignored); an open transaction is rolled back. */
    public void release(JDBCStoreParameters params, Connection c) {
        if (c == null) {
            return;
        }
        String key = params.getUrl() + "|" + params.getUser();
        try {
            if (!c.getAutoCommit()) {
                c.rollback();
                c.setAutoCommit(true);
            }
            synchronized (idle) {
                Deque<Connection> connections = idle.get(key);
                if (connections == null) {
                    connections = new ArrayDeque<Connection>();
                    idle.put(key, connections);
                }
                if (connections.size() < MAX_IDLE) {
                    connections.push(c);
                    return;
                }
            }
            c.close();
        } catch (SQLException e) {
            try {
                c.close();
            } catch (SQLException e2) {
                // already unusable
            }
        }
    }

    public Evaluator createExpresion(String expression) {
        return new SQLEvaluator(expression);
    }

    public FeaturePagingHelper createFeaturePagingHelper(FeatureStore store, FeatureQuery query, int pageSize)
            throws DataException {
        return new DefaultFeaturePagingHelper(store, query, pageSize);
    }
}
