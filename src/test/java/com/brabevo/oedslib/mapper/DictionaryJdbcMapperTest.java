/*
 * Exercises every DictionaryMapper call against a real SQLite file, created fresh for each test
 * with the bundled schema. The tests cover full-column round trips, updates and deletes keyed by
 * word or by fdId, lookups, paging, tag queries with their orderings, and the mapper's behaviour
 * when the table does not exist. Rows are built with TestDatabase.word, so ids start at 1 and
 * follow insertion order.
 */
package com.brabevo.oedslib.mapper;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.sqlite.TestDatabase;
import com.brabevo.oedslib.tag.WordTag;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static com.brabevo.oedslib.sqlite.TestDatabase.word;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DictionaryJdbcMapperTest {

    /**
     * JUnit gives this non-static field a new directory for each test, so no rows carry over
     * between tests.
     */
    @TempDir
    Path dir;

    private TestDatabase database;
    private DictionaryMapper mapper;

    @BeforeEach
    void open() throws SQLException {
        database = TestDatabase.withSchema(dir);
        mapper = database.getDictionaryMapper();
    }

    @AfterEach
    void close() {
        // Runs after every test, including failsQuietlyWithoutTheTable, which swaps database for a
        // second connection that this then closes.
        database.closeConnection();
    }

    @Test
    void insertKeepsEveryColumn() {
        // The apostrophe and the non-ASCII text must come back unchanged, and each of the thirteen
        // fields is checked after the read.
        LargeWord largeWord = word("o'clock", "zk cet4", 900, 1200);
        largeWord.setPhonetic("ə'klɒk");
        largeWord.setEnExplain("adv. of the clock, it's used to tell the time");
        largeWord.setChExplain("adv. …点钟");
        largeWord.setPosition("zk-8 cet4-40");
        largeWord.setCollins(3);
        largeWord.setOxford(true);
        largeWord.setExchange("s:o'clocks");
        largeWord.setLength(7);
        mapper.insert(largeWord);

        LargeWord read = mapper.selectOneByWord("o'clock");
        assertEquals(1L, read.getFdId());
        assertEquals("o'clock", read.getWord());
        assertEquals("ə'klɒk", read.getPhonetic());
        assertEquals("adv. of the clock, it's used to tell the time", read.getEnExplain());
        assertEquals("adv. …点钟", read.getChExplain());
        assertEquals("zk-8 cet4-40", read.getPosition());
        assertEquals(3, read.getCollins());
        assertEquals(true, read.getOxford());
        assertEquals("zk cet4", read.getTag());
        assertEquals(1200, read.getBnc());
        assertEquals(900, read.getFrq());
        assertEquals("s:o'clocks", read.getExchange());
        assertEquals(7, read.getLength());
    }

    @Test
    void updatesByWordAndByFdId() {
        mapper.insert(word("abandon", "cet4", 2100, 1800));

        // A new entity with no fdId, so the update finds its row by the word alone.
        LargeWord largeWord = word("abandon", "cet4 gre", 2000, 1800);
        assertEquals(1, mapper.updateByWord(largeWord));
        assertEquals("cet4 gre", mapper.selectOneByWord("abandon").getTag());

        // An update by id can change the word itself, so the row with fdId 1 becomes abandoned.
        largeWord.setFdId(1L);
        largeWord.setWord("abandoned");
        assertEquals(1, mapper.updateByFdId(largeWord));
        assertEquals("abandoned", mapper.selectOneByFdId(1L).getWord());

        // No matching row gives a count of 0, not an exception.
        assertEquals(0, mapper.updateByWord(word("absent", null, null, null)));
        largeWord.setFdId(99L);
        assertEquals(0, mapper.updateByFdId(largeWord));
    }

    @Test
    void deletesByWordAndByFdId() {
        mapper.insert(word("abandon", "cet4", 2100, 1800));
        mapper.insert(word("ability", "cet4", 600, 700));
        mapper.insert(word("abroad", "zk", 1500, 2600));

        // Each delete sets only its key: the word here, and fdId 2 (ability) below.
        mapper.deleteByWord(word("abandon", null, null, null));
        LargeWord ability = new LargeWord();
        ability.setFdId(2L);
        mapper.deleteByFdId(ability);

        assertNull(mapper.selectOneByWord("abandon"));
        assertNull(mapper.selectOneByFdId(2L));
        LargeWord[] left = mapper.selectAll();
        assertEquals(1, left.length);
        assertEquals("abroad", left[0].getWord());
    }

    @Test
    void looksUpByWordAndByFdId() {
        mapper.insert(word("abandon", "cet4", 2100, 1800));
        mapper.insert(word("ability", "cet4", 600, 700));

        assertEquals(2L, mapper.selectOneByWord("ability").getFdId());
        assertEquals("ability", mapper.selectOneByFdId(2L).getWord());
        assertNull(mapper.selectOneByWord("absent"));
        assertNull(mapper.selectOneByFdId(3L));
    }

    @Test
    void listsAllAndByPage() {
        // Twenty-five rows with frq and bnc equal to their index, so ids run from 1 to 25.
        for (int i = 1; i <= 25; i++) {
            mapper.insert(word("word" + i, null, i, i));
        }
        assertEquals(25, mapper.selectAll().length);

        List<Long> ids = new ArrayList<>();
        int[] sizes = new int[3];
        for (int page = 0; page < 3; page++) {
            LargeWord[] largeWords = mapper.selectListByPage(page, 10);
            sizes[page] = largeWords.length;
            for (LargeWord largeWord : largeWords) {
                ids.add(largeWord.getFdId());
            }
        }
        // Pages are 0-based with size 10, giving 10, 10, then the remaining 5, with ids ascending
        // and none repeated or skipped across pages.
        assertArrayEquals(new int[]{10, 10, 5}, sizes);
        for (int i = 0; i < 25; i++) {
            assertEquals(i + 1L, ids.get(i));
        }
    }

    @Test
    void listsByTagOrderedByFrqAndBnc() {
        mapper.insert(word("abandon", "cet4 gre", 2100, 1800));
        mapper.insert(word("aberration", "gre", 21000, 19000));
        // Worked order for CET4: abandon and ability match and aberration does not. By frq, 600 <
        // 2100 puts ability first; by bnc, 1800 < 2700 puts abandon first; the id list is {1, 3}.
        mapper.insert(word("ability", "ky cet4", 600, 2700));

        assertArrayEquals(new String[]{"abandon", "ability"}, words(mapper.selectListByTag(WordTag.CET4)));
        assertArrayEquals(new String[]{"ability", "abandon"},
                words(mapper.selectListByWordTagOrderByFrq(WordTag.CET4)));
        assertArrayEquals(new String[]{"abandon", "ability"},
                words(mapper.selectListByWordTagOrderByBnc(WordTag.CET4)));
        assertArrayEquals(new Integer[]{1, 3}, mapper.selectIdListByTag(WordTag.CET4));
    }

    @Test
    void failsQuietlyWithoutTheTable() {
        // The first connection is closed here because the field is reassigned. The new file has no
        // schema, so reads return null, insert does not throw and update reports 0.
        database.closeConnection();
        database = new TestDatabase(dir.resolve("empty.db"));
        database.connectDatabase();
        mapper = database.getDictionaryMapper();

        assertNull(mapper.selectAll());
        assertNull(mapper.selectIdListByTag(WordTag.GRE));
        assertNull(mapper.selectOneByWord("abandon"));
        assertNull(mapper.selectOneByFdId(1L));
        assertDoesNotThrow(() -> mapper.insert(word("abandon", "cet4", 2100, 1800)));
        assertEquals(0, mapper.updateByWord(word("abandon", "cet4", 2100, 1800)));
    }

    private static String[] words(LargeWord[] largeWords) {
        String[] words = new String[largeWords.length];
        for (int i = 0; i < largeWords.length; i++) {
            words[i] = largeWords[i].getWord();
        }
        return words;
    }
}
