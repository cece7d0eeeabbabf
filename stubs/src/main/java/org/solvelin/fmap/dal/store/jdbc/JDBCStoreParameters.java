/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.store.jdbc;

import org.solvelin.fmap.dal.DataStoreParameters;

/**
 * Connection to a PostgreSQL database and the table (schema.table) or the SQL of a store. When the
 * SQL is set the store is built from it instead of the table.
 */
public class JDBCStoreParameters implements DataStoreParameters {

    private String host;
    private int port = 5432;
    private String dbName;
    private String user;
    private String password;
    private String schema;
    private String table;
    private String sql;

    public JDBCStoreParameters() {
    }

    /** A copy of the given parameters. */
    public JDBCStoreParameters(JDBCStoreParameters other) {
        this.host = other.host;
        this.port = other.port;
        this.dbName = other.dbName;
        this.user = other.user;
        this.password = other.password;
        this.schema = other.schema;
        this.table = other.table;
        this.sql = other.sql;
    }

    /** The JDBC URL, jdbc:postgresql://host:port/dbname. */
    public String getUrl() {
        return "jdbc:postgresql://" + host + ":" + port + "/" + dbName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDBName() {
        return dbName;
    }

    public void setDBName(String dbName) {
        this.dbName = dbName;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getSQL() {
        return sql;
    }

    public void setSQL(String sql) {
        this.sql = sql;
    }
}
