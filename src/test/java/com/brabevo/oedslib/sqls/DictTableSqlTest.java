/*
 * Runs the SQL text from DictTableSql directly on SQLite, bypassing the mapper's write calls, and
 * reads back through the mapper to check what was stored.
 */
package com.brabevo.oedslib.sqls;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.mapper.DictionaryMapper;
import com.brabevo.oedslib.sqlite.TestDatabase;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DictTableSqlTest {

    @Test
    void insertAndUpdateTextRunOnSqlite(@TempDir Path dir) throws SQLException {
        TestDatabase database = TestDatabase.withSchema(dir);
        DictionaryMapper mapper = database.getDictionaryMapper();
        // Two single quotes in the word and a null frq check that the generated statement text
        // still parses and stores null as null.
        LargeWord largeWord = TestDatabase.word("rock 'n' roll", "gre", null, 1500);

        try (Statement statement = database.getConnection().createStatement()) {
            statement.executeUpdate(DictTableSql.insert(largeWord));
            LargeWord read = mapper.selectOneByWord("rock 'n' roll");
            assertEquals(1500, read.getBnc());
            // Fields never set come back as null.
            assertNull(read.getPhonetic());

            largeWord.setChExplain("摇滚乐");
            // The update statement matches by word and changes exactly one row.
            assertEquals(1, statement.executeUpdate(DictTableSql.updateByWord(largeWord)));
            assertEquals("摇滚乐", mapper.selectOneByWord("rock 'n' roll").getChExplain());
        }
        database.closeConnection();
    }
}
