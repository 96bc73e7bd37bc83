/*
 * Builds LargeWord objects from JDBC result rows and reads the number recorded for a given tag
 * from a word's position string.
 */
package com.brabevo.oedslib.util;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.tag.WordTag;

import java.sql.ResultSet;
import java.sql.SQLException;

public class LargeWordUtil {

    /**
     * Reads the cursor's current row by column name, so the caller must already have advanced it.
     * On SQLException the trace is printed and a partly filled LargeWord is returned.
     */
    public static LargeWord toLargeWord(ResultSet resultSet) {
        LargeWord largeWord = new LargeWord();

        try {
            largeWord.setFdId(resultSet.getLong("fd_id"));
            largeWord.setWord(resultSet.getString("word"));
            largeWord.setPhonetic(resultSet.getString("phonetic"));
            largeWord.setEnExplain(resultSet.getString("en_explain"));
            largeWord.setChExplain(resultSet.getString("ch_explain"));
            largeWord.setPosition(resultSet.getString("position"));
            // JDBC getInt and getBoolean give 0 and false for SQL NULL, so missing values look
            // like real zeros.
            largeWord.setCollins(resultSet.getInt("collins"));
            largeWord.setOxford(resultSet.getBoolean("oxford"));
            largeWord.setTag(resultSet.getString("tag"));
            largeWord.setBnc(resultSet.getInt("bnc"));
            largeWord.setFrq(resultSet.getInt("frq"));
            largeWord.setExchange(resultSet.getString("exchange"));
            largeWord.setLength(resultSet.getInt("length"));
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return largeWord;
    }


    /**
     * Positions are stored as space-separated "tag-number" entries; the last
     * entry matching the tag wins, -1 if none matches.
     */
    public static long getPositionByTag(LargeWord largeWord, WordTag wordTag) {
        if (largeWord.getPosition() != null) {

            String[] positions = largeWord.getPosition().split(" ");
            long tagPosition = -1L;

            for (String entry : positions) {
                // The match is a case-insensitive substring test: for "zk-12 gk-30" and GK, only
                // "gk-30" matches, giving 30.
                if (entry.toLowerCase().contains(wordTag.name().toLowerCase())) {
                    String[] tagAndNumber = entry.split("-");
                    tagPosition = Long.parseLong(tagAndNumber[1]);
                }
            }
            return tagPosition;
        }

        return -1L;
    }

}
