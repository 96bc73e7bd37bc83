/*
 * Declares dictionary data access: insert, update and delete by word or fd_id, single lookups by
 * word or fd_id, paged and full listings, and tag listings that can be ordered by frq or bnc, plus
 * a list of fd_id values by tag.
 */
package com.brabevo.oedslib.mapper;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.tag.WordTag;

public interface DictionaryMapper {

    void insert(LargeWord largeWord);

    int updateByWord(LargeWord largeWord);

    int updateByFdId(LargeWord largeWord);

    void deleteByWord(LargeWord largeWord);

    void deleteByFdId(LargeWord largeWord);

    LargeWord selectOneByWord(String word);

    LargeWord selectOneByWord(LargeWord largeWord);

    LargeWord selectOneByFdId(Long fdId);

    LargeWord selectOneByFdId(LargeWord largeWord);

    /**
     * 按 fd_id 范围分页查询。
     */
    LargeWord[] selectListByPage(int page, int limit);

    LargeWord[] selectAll();

    LargeWord[] selectListByTag(WordTag wordTag);

    LargeWord[] selectListByWordTagOrderByFrq(WordTag wordTag);

    LargeWord[] selectListByWordTagOrderByBnc(WordTag wordTag);

    Integer[] selectIdListByTag(WordTag wordTag);
}
