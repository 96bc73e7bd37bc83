/*
 * Demonstrates the dictionary library end to end against a SQLite file whose location is the first
 * command-line argument. It opens the connection, creates the table from the bundled dict_tb.sql
 * script, then inserts, reads, updates, lists, sorts, pages and deletes LargeWord rows through one
 * DictionaryMapper, printing each result. The static helpers build entities and render them as
 * text, and closing the connection is the last step.
 */
import com.brabevo.oedslib.comparator.TagPositionComparator;
import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.mapper.DictionaryMapper;
import com.brabevo.oedslib.sqlite.AbstractSqlLiteHelper;
import com.brabevo.oedslib.tag.WordTag;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Scanner;

public class DictionaryExample extends AbstractSqlLiteHelper {

    private final String path;

    public DictionaryExample(String path) {
        this.path = path;
    }

    /**
     * Supplies the database location exactly as given on the command line; nothing is added or
     * checked here.
     */
    @Override
    public String loadUrl() {
        return path;
    }

    public static void main(String[] args) throws SQLException {
        DictionaryExample helper = new DictionaryExample(args[0]);
        helper.connectDatabase();

        // The \\A delimiter matches only the start of input, so next() returns the whole script as
        // one string; an empty resource would make next() throw NoSuchElementException.
        String schema = new Scanner(DictionaryExample.class.getResourceAsStream("/dict_tb.sql"), "UTF-8")
                .useDelimiter("\\A").next();
        try (Statement statement = helper.getConnection().createStatement()) {
            statement.executeUpdate(schema);
        }

        DictionaryMapper mapper = helper.getDictionaryMapper();
        // Tag holds space-separated list names, and position pairs each name with a number, so
        // cet4-12 is abandon's entry for CET4.
        mapper.insert(word("abandon", "cet4 ky gre", "cet4-12 gre-300", 2100, 1800));
        mapper.insert(word("ability", "cet4 ky", "cet4-3", 600, 700));
        mapper.insert(word("abroad", "zk cet4", "zk-40 cet4-25", 1500, 2600));
        LargeWord aberration = word("aberration", "gre", "gre-5", 21000, 19000);
        mapper.insert(aberration);

        // The row read back carries its database fdId, which the by-id lookup after the update
        // depends on.
        LargeWord abandon = mapper.selectOneByWord("abandon");
        System.out.println("looked up:     " + describe(abandon));

        abandon.setChExplain("v. 放弃, 抛弃");
        abandon.setCollins(4);
        System.out.println("updated rows:  " + mapper.updateByWord(abandon));
        System.out.println("after update:  " + describe(mapper.selectOneByFdId(abandon.getFdId())));

        // Ascending by frq, so the three CET4 rows come back as ability (600), abroad (1500),
        // abandon (2100); aberration has only gre and is left out.
        LargeWord[] cet4 = mapper.selectListByWordTagOrderByFrq(WordTag.CET4);
        print("CET4 by frq:", cet4);
        // Re-sorts the same array in place by the number after cet4- in each position: ability 3,
        // abandon 12, abroad 25.
        Arrays.sort(cet4, new TagPositionComparator(WordTag.CET4));
        print("CET4 by place in the list:", cet4);
        // Pages start at 0, so with four rows and a page size of 10 the first page holds them all.
        print("page 0:", mapper.selectListByPage(0, 10));

        mapper.deleteByWord(aberration);
        // The lookup returns null for an absent word, so the concatenation prints null once the
        // row is gone.
        System.out.println("after delete:  aberration is " + mapper.selectOneByWord("aberration"));

        helper.closeConnection();
    }

    private static LargeWord word(String text, String tag, String position, int frq, int bnc) {
        LargeWord largeWord = new LargeWord();
        largeWord.setWord(text);
        largeWord.setTag(tag);
        largeWord.setPosition(position);
        largeWord.setFrq(frq);
        largeWord.setBnc(bnc);
        // Length is the character count of the word, for example 7 for abandon.
        largeWord.setLength(text.length());
        return largeWord;
    }

    private static void print(String title, LargeWord[] largeWords) {
        System.out.println(title);
        for (LargeWord largeWord : largeWords) {
            System.out.println("    " + describe(largeWord));
        }
    }

    private static String describe(LargeWord largeWord) {
        return largeWord.getFdId() + " " + largeWord.getWord() + " [" + largeWord.getTag() + "] "
                + largeWord.getPosition() + " frq=" + largeWord.getFrq() + " bnc=" + largeWord.getBnc()
                + " collins=" + largeWord.getCollins() + " " + largeWord.getChExplain();
    }
}
