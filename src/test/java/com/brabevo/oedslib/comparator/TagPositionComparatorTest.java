/*
 * Checks the order TagPositionComparator gives for the CET4 list across four kinds of position:
 * one entry, repeated entries, no CET4 entry, and none at all.
 */
package com.brabevo.oedslib.comparator;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.tag.WordTag;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

class TagPositionComparatorTest {

    @Test
    void sortsByPlaceInTheGivenList() {
        LargeWord thirty = word("cet4-30");
        LargeWord lastWins = word("cet4-50 gre-7 cet4-2");
        LargeWord otherList = word("gre-5");
        LargeWord none = word(null);
        LargeWord[] words = {thirty, lastWins, otherList, none};

        Arrays.sort(words, new TagPositionComparator(WordTag.CET4));

        // Expected order is the null position, then the one with no CET4 entry, then cet4-2 before
        // cet4-30, so the last cet4 entry (2, not 50) decides.
        assertArrayEquals(new LargeWord[]{none, otherList, lastWins, thirty}, words);
    }

    private static LargeWord word(String position) {
        LargeWord largeWord = new LargeWord();
        largeWord.setPosition(position);
        return largeWord;
    }
}
