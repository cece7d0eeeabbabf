package org.solvelin.cegesev.accidentrate.impl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.tools.library.impl.DefaultLibrariesInitializer;

/** Sets the libraries up as the host does and runs SQL on the plug-ins' database. */
public class TestDatabase {

    public static void init() throws Exception {
        new DefaultLibrariesInitializer(TestDatabase.class.getClassLoader()).fullInitialize();
    }

    public static void sql(String... statements) throws Exception {
        JDBCStoreParameters p = (JDBCStoreParameters) AccidentCatalogLocator.getManager().getConnectionParams();
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + p.getHost() + ":" + p.getPort()
                + "/" + p.getDBName(), p.getUser(), p.getPassword()); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.execute(statement);
            }
        }
    }
}
