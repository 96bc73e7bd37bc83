/*
 * Checks the connection lifecycle of AbstractSqlLiteHelper through TestDatabase: an open
 * connection and a mapper after connecting, a closed connection after closing, and the error
 * raised when the database file cannot be opened.
 */
package com.brabevo.oedslib.sqlite;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AbstractSqlLiteHelperTest {

    @Test
    void connectsThenCloses(@TempDir Path dir) throws SQLException {
        TestDatabase database = new TestDatabase(dir.resolve("dict.db"));
        database.connectDatabase();
        assertFalse(database.getConnection().isClosed());
        assertNotNull(database.getDictionaryMapper());

        database.closeConnection();
        // getConnection still returns a connection object after closing, one that reports itself
        // closed.
        assertTrue(database.getConnection().isClosed());
    }

    @Test
    void failsToConnectWhereTheFileCannotBeOpened(@TempDir Path dir) {
        // The directory named missing is never created, so the file cannot be opened and
        // connectDatabase raises IllegalStateException rather than SQLException.
        TestDatabase database = new TestDatabase(dir.resolve("missing").resolve("dict.db"));
        assertThrows(IllegalStateException.class, database::connectDatabase);
    }
}
