/*
 * Opens a SQLite JDBC connection to the location a subclass returns from loadUrl, then builds a
 * DictionaryJdbcMapper on that connection. getDictionaryMapper returns null until connectDatabase
 * or setDictionaryMapper has run.
 */
package com.brabevo.oedslib.sqlite;

import com.brabevo.jtlog.with.WithLogger;
import com.brabevo.oedslib.mapper.DictionaryJdbcMapper;
import com.brabevo.oedslib.mapper.DictionaryMapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public abstract class AbstractSqlLiteHelper implements SqlLiteHelper, WithLogger {

    private Connection connection = null;
    private DictionaryMapper dictionaryMapper;

    protected void initConnection() {
        try {
            // The jdbc:sqlite: prefix makes DriverManager choose the SQLite driver; loadUrl
            // supplies only the part after it.
            String url = "jdbc:sqlite:" + loadUrl();

            connection = DriverManager.getConnection(url);
            getLogger().debug("Connection to SQLite has been succeeded.");
        }
        catch (Exception | Error e) {
            throw new IllegalStateException("Connection to SQLite has failed.", e);
        }
    }

    @Override
    public void connectDatabase() {
        initConnection();
        // The mapper keeps the connection it receives here, so a later setConnection does not
        // change the connection the mapper uses.
        dictionaryMapper = new DictionaryJdbcMapper(getConnection());
    }

    public abstract String loadUrl();

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void closeConnection() {
        try {
            // A null connection means none was opened, so there is nothing to close; close
            // failures are only printed.
            if (connection != null) {
                connection.close();
            }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public DictionaryMapper getDictionaryMapper() {
        return dictionaryMapper;
    }

    public void setDictionaryMapper(DictionaryMapper dictionaryMapper) {
        this.dictionaryMapper = dictionaryMapper;
    }
}
