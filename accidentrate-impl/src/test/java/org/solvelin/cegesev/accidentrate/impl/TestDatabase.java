/*
 * Helpers shared by the tests. init starts the libraries through DefaultLibrariesInitializer with
 * the test class loader. db opens a new PostgreSQL JDBC connection from the road catalogue
 * manager's connection parameters, so it needs init to have run. sql and column open and close
 * their own connection on every call, and find walks a Swing component tree.
 */
package org.solvelin.cegesev.accidentrate.impl;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.tools.library.impl.DefaultLibrariesInitializer;

/** Sets the libraries up as the host does, runs SQL on the plug-ins' database, finds components. */
public class TestDatabase {

    public static void init() throws Exception {
        new DefaultLibrariesInitializer(TestDatabase.class.getClassLoader()).fullInitialize();
    }

    public static Connection db() throws Exception {
        JDBCStoreParameters p = (JDBCStoreParameters) AccidentCatalogLocator.getManager().getConnectionParams();
        return DriverManager.getConnection("jdbc:postgresql://" + p.getHost() + ":" + p.getPort() + "/"
            + p.getDBName(), p.getUser(), p.getPassword());
    }

    public static void sql(String... statements) throws Exception {
        try (Connection c = db(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                // Statements run in the given order on one Statement. The first one that throws
                // stops the rest, and try-with-resources still closes the statement and the
                // connection.
                s.execute(statement);
            }
        }
    }

    /** The first column of every row of a query, as text. */
    public static List<String> column(String query) throws Exception {
        List<String> values = new ArrayList<String>();
        try (Connection c = db(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
            while (rs.next()) {
                // Values are read with getString, so numbers and dates come back as their text
                // form and SQL NULL as null.
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    public static <T> T find(Component root, Class<T> type) {
        // Depth-first search: the root is tested before its children, and the first match in
        // component order is returned, or null when none matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
