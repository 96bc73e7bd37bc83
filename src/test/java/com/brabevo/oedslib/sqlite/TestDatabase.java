/*
 * Test helper that points AbstractSqlLiteHelper at a given file. It offers two shortcuts: opening
 * a database with the bundled schema applied, and building a LargeWord with only its key fields
 * set.
 */
package com.brabevo.oedslib.sqlite;

import com.brabevo.oedslib.entity.LargeWord;

import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

public class TestDatabase extends AbstractSqlLiteHelper {

    private final Path file;

    public TestDatabase(Path file) {
        this.file = file;
    }

    @Override
    public String loadUrl() {
        return file.toString();
    }

    /**
     * Connects first, since the schema runs through getConnection(). The \\A delimiter reads the
     * whole script as one string, which runs as a single update.
     */
    public static TestDatabase withSchema(Path dir) throws SQLException {
        TestDatabase database = new TestDatabase(dir.resolve("dict.db"));
        database.connectDatabase();
        String schema = new Scanner(TestDatabase.class.getResourceAsStream("/dict_tb.sql"), "UTF-8")
                .useDelimiter("\\A").next();
        try (Statement statement = database.getConnection().createStatement()) {
            statement.executeUpdate(schema);
        }
        return database;
    }

    /**
     * Only word, tag, frq and bnc are set; every other field, fdId included, stays null.
     */
    public static LargeWord word(String text, String tag, Integer frq, Integer bnc) {
        LargeWord largeWord = new LargeWord();
        largeWord.setWord(text);
        largeWord.setTag(tag);
        largeWord.setFrq(frq);
        largeWord.setBnc(bnc);
        return largeWord;
    }
}
