/*
 * Orders LargeWord objects by the position that LargeWordUtil.getPositionByTag derives for the
 * given WordTag. Words with a null position sort before words that have one, and two null
 * positions count as equal.
 */
package com.brabevo.oedslib.comparator;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.tag.WordTag;
import com.brabevo.oedslib.util.LargeWordUtil;

import java.util.Comparator;

public class TagPositionComparator implements Comparator<LargeWord> {

    private WordTag wordTag;

    public TagPositionComparator(WordTag wordTag) {
        this.wordTag = wordTag;
    }

    @Override
    public int compare(LargeWord o1, LargeWord o2) {

        if (o1.getPosition() == null && o2.getPosition() == null) {
            return 0;
        }
        else if (o1.getPosition() != null && o2.getPosition() == null) {
            return 1;
        }
        else if (o1.getPosition() == null && o2.getPosition() != null) {
            return -1;
        }
        else if (o1.getPosition() != null && o2.getPosition() != null) {
            // Both positions are non-null here, so the tag-specific numbers decide the order;
            // Long.compare avoids overflow from subtracting them.
            long tagPosition1 = LargeWordUtil.getPositionByTag(o1, wordTag);
            long tagPosition2 = LargeWordUtil.getPositionByTag(o2, wordTag);

            return Long.compare(tagPosition1, tagPosition2);
        }
        return 0;
    }
}
