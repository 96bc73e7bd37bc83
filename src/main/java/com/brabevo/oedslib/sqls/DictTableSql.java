/*
 * Builds complete SQL statements for the dict_tb table as plain strings, with values written into
 * the text instead of bound as parameters. ParamsHolder turns each LargeWord field into an SQL
 * literal once. A null field becomes the keyword null, text fields are quoted after
 * SqlUtil.replaceRsquo, numbers are written as they are, and oxford becomes 1 or 0. processingSql
 * and processingSqlWithWhere put those literals into String.format templates, starting with the
 * table name and then the columns in fixed order from word to length. Tag queries use LIKE to
 * match the enum name anywhere in the tag column.
 */
package com.brabevo.oedslib.sqls;

import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.tag.WordTag;
import com.brabevo.oedslib.util.SqlUtil;

import java.util.Objects;

public class DictTableSql {

    private final static String TABLE_NAME = "dict_tb";


    /**
     * Precomputes every column literal from one LargeWord. requireNonNull makes a null entity fail
     * at construction.
     */
    private static class ParamsHolder {

        private LargeWord largeWord;

        String fdId;
        String word;
        String phonetic;
        String enExplain;
        String chExplain;
        String position;
        String collins;
        String oxford;
        String tag;
        String bnc;
        String frq;
        String exchange;

        String length;

        public ParamsHolder(LargeWord largeWord) {

            this.largeWord = Objects.requireNonNull(largeWord);

            // fdId is left unquoted. A missing id gives the text null, and so a WHERE fd_id = null
            // clause that matches no row.
            fdId = largeWord.getFdId() == null ? "null" : largeWord.getFdId() + "";
            // Example: the word cat becomes the literal 'cat', with the quotes, after
            // SqlUtil.replaceRsquo has processed the text.
            word = largeWord.getWord() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getWord()) +
                            "'";
            phonetic = largeWord.getPhonetic() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getPhonetic())
                            + "'";

            enExplain = largeWord.getEnExplain() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getEnExplain())
                            + "'";

            chExplain = largeWord.getChExplain() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getChExplain())
                            + "'";
            position = largeWord.getPosition() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getPosition())
                            + "'";

            collins = largeWord.getCollins() == null ? "null" : largeWord.getCollins() + "";
            // oxford is never the SQL null: TRUE gives 1, while FALSE or null give 0.
            oxford = largeWord.getOxford() == null ? "0" : largeWord.getOxford() ? "1" : "0";

            // tag is quoted but, unlike the other text fields, it is not passed through
            // replaceRsquo.
            tag = largeWord.getTag() == null ? "null" : "'" + largeWord.getTag() + "'";

            bnc = largeWord.getBnc() == null ? "null" : largeWord.getBnc() + "";
            frq = largeWord.getFrq() == null ? "null" : largeWord.getFrq() + "";
            exchange = largeWord.getExchange() == null ? "null" :
                    "'" + SqlUtil.replaceRsquo(largeWord.getExchange())
                            + "'";
            length = largeWord.getLength() == null ? "null" : largeWord.getLength() + "";
        }
    }

    public static String insert(LargeWord largeWord) {

        // The first value is a literal null, and the twelve %s slots after the table name take the
        // ParamsHolder literals in processingSql order.
        String sql = "INSERT INTO %s VALUES(null,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s);";
        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        return processingSql(sql, paramsholder);
    }

    public static String updateByWord(LargeWord largeWord) {
        String sql = "UPDATE %s " +
                "SET word = %s, phonetic = %s, en_explain = %s, " +
                "ch_explain = %s, position = %s, collins = %s, " +
                "oxford = %s, tag = %s, bnc = %s, frq = %s, exchange = %s," +
                " length = %s " +
                "WHERE word = %s;";

        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        // The WHERE literal is the same quoted word used in the SET clause, so rows are matched by
        // the word and keep it.
        return processingSqlWithWhere(sql, paramsholder, paramsholder.word);
    }

    public static String updateByFdId(LargeWord largeWord) {
        String sql = "UPDATE %s " +
                "SET word = %s, phonetic = %s, en_explain = %s, " +
                "ch_explain = %s, position = %s, collins = %s, " +
                "oxford = %s, tag = %s, bnc = %s, frq = %s, exchange = %s," +
                " length = %s " +
                "WHERE fd_id = %s;";

        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        return processingSqlWithWhere(sql, paramsholder, paramsholder.fdId);
    }

    public static String deleteByWord(LargeWord largeWord) {
        String sql = "DELETE FROM %s WHERE word = %s ;";
        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        // A null word gives word = null, which deletes no row.
        sql = String.format(sql, TABLE_NAME, paramsholder.word);
        return sql;
    }

    public static String deleteByFdId(LargeWord largeWord) {
        String sql = "DELETE FROM %s WHERE fd_id = %s ;";
        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        sql = String.format(sql, TABLE_NAME, paramsholder.fdId);
        return sql;
    }

    public static String selectAll() {
        String sql = "SELECT * FROM %s ;";
        sql = String.format(sql, TABLE_NAME);
        return sql;
    }

    public static String selectOneByWord(LargeWord largeWord) {
        String sql = "SELECT * FROM %s WHERE word = %s ;";
        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        sql = String.format(sql, TABLE_NAME, paramsholder.word);
        return sql;
    }


    public static String selectOneByFdId(LargeWord largeWord) {
        String sql = "SELECT * FROM %s WHERE fd_id = %s ;";
        ParamsHolder paramsholder = new ParamsHolder(largeWord);
        sql = String.format(sql, TABLE_NAME, paramsholder.fdId);
        return sql;
    }

    public static String selectListByPage(int page, int limit) {
        // Pages are zero-based and inclusive at both ends. Page 0 with limit 10 gives 1 to 10, and
        // page 2 gives 21 to 30. The products are computed in int and only then widened to long.
        long start = page * limit + 1;
        long end = (page + 1) * limit;
        String sql = "SELECT * FROM %s WHERE fd_id between %s and %s ;";
        sql = String.format(sql, TABLE_NAME, start, end);
        return sql;
    }

    public static String selectListByTag(WordTag wordTag) {
        // The name sits between % wildcards, so a row matches when its tag text contains the name
        // anywhere.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE tag LIKE '%" +
                wordTag.name() + "%' ;";
        return sql;
    }

    public static String selectListByTagOrderByColumn(WordTag wordTag,
                                                      String column) {
        // column is appended unquoted after ORDER BY, so it must be a real column name;
        // DictionaryJdbcMapper passes frq or bnc.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE tag LIKE '%" +
                wordTag.name() + "%' ORDER BY " + column + ";";

        return sql;
    }

    public static String selectIdListByTag(WordTag wordTag) {
        String sql =
                "SELECT fd_id FROM " + TABLE_NAME + " WHERE tag LIKE '%" +
                        wordTag.name() + "%' ;";

        return sql;
    }

    private static String processingSql(
            String sql,
            ParamsHolder paramsholder) {
        // Fills the table name and then the twelve column literals in order. String.format ignores
        // extra arguments but throws when the template has more %s slots than arguments.
        sql = String.format(sql, TABLE_NAME, paramsholder.word,
                paramsholder.phonetic, paramsholder.enExplain,
                paramsholder.chExplain, paramsholder.position,
                paramsholder.collins, paramsholder.oxford,
                paramsholder.tag, paramsholder.bnc,
                paramsholder.frq, paramsholder.exchange,
                paramsholder.length);
        return sql;
    }

    private static String processingSqlWithWhere(
            String sql,
            ParamsHolder paramsholder,
            String where) {
        // Same as processingSql, plus a thirteenth value for the WHERE slot at the end of the
        // template.
        sql = String.format(sql, TABLE_NAME, paramsholder.word,
                paramsholder.phonetic, paramsholder.enExplain,
                paramsholder.chExplain, paramsholder.position,
                paramsholder.collins, paramsholder.oxford,
                paramsholder.tag, paramsholder.bnc,
                paramsholder.frq, paramsholder.exchange,
                paramsholder.length, where);
        return sql;
    }
}
