/*
 * Implements DictionaryMapper for the dict_tb table over one JDBC Connection, mapping LargeWord
 * objects to rows and back. Insert, update, and the word-based lookup and delete bind values as
 * PreparedStatement parameters. The fd_id, paging, full-scan and tag queries run literal SQL text
 * from DictTableSql through a plain Statement. LargeWordUtil.toLargeWord turns each row into a
 * LargeWord. Every method catches SQLException itself and prints it, and most also log the SQL, so
 * callers get null, zero or nothing instead of an exception.
 */
package com.brabevo.oedslib.mapper;

import com.brabevo.jtlog.facade.L;
import com.brabevo.oedslib.entity.LargeWord;
import com.brabevo.oedslib.sqls.DictTableSql;
import com.brabevo.oedslib.tag.WordTag;
import com.brabevo.oedslib.util.LargeWordUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DictionaryJdbcMapper implements DictionaryMapper {

    private static final String TABLE_NAME = "dict_tb";

    /**
     * The shared SET clause for both update methods ends with a space so a WHERE clause can be
     * appended. Its twelve placeholders match bindColumns positions 1 to 12, which leaves index 13
     * for the WHERE value.
     */
    private static final String UPDATE_SQL = "UPDATE " + TABLE_NAME + " " +
            "SET word = ?, phonetic = ?, en_explain = ?, " +
            "ch_explain = ?, position = ?, collins = ?, " +
            "oxford = ?, tag = ?, bnc = ?, frq = ?, exchange = ?," +
            " length = ? ";

    /**
     * Supplied by the caller; this class only creates statements on it and never closes it.
     */
    private Connection connection = null;

    public DictionaryJdbcMapper(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void insert(LargeWord largeWord) {
        // The first column gets a literal null and the other twelve come from bindColumns. This
        // positional insert therefore relies on the table's column order matching that binding
        // order.
        String sql = "INSERT INTO " + TABLE_NAME +
                " VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?);";
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            bindColumns(statement, largeWord);
            statement.execute();
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
        }
    }

    @Override
    public int updateByWord(LargeWord largeWord) {
        String sql = UPDATE_SQL + "WHERE word = ?;";
        return update(sql, largeWord, largeWord.getWord());
    }

    @Override
    public int updateByFdId(LargeWord largeWord) {
        String sql = UPDATE_SQL + "WHERE fd_id = ?;";
        return update(sql, largeWord, largeWord.getFdId());
    }

    /**
     * Binds the twelve SET values, then the WHERE value at index 13, and returns the executeUpdate
     * row count. A result of 0 means either that no row matched or that an SQLException occurred,
     * and the caller cannot tell which.
     */
    private int update(String sql, LargeWord largeWord, Object where) {
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            bindColumns(statement, largeWord);
            statement.setObject(13, where);
            int affected = statement.executeUpdate();
            statement.close();
            return affected;
        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
            return 0;
        }
    }

    private void bindColumns(PreparedStatement statement, LargeWord largeWord)
            throws SQLException {
        statement.setObject(1, largeWord.getWord());
        statement.setObject(2, largeWord.getPhonetic());
        statement.setObject(3, largeWord.getEnExplain());
        statement.setObject(4, largeWord.getChExplain());
        statement.setObject(5, largeWord.getPosition());
        statement.setObject(6, largeWord.getCollins());
        // oxford is stored as an integer flag: TRUE gives 1, while FALSE and null both give 0, the
        // same literals DictTableSql produces.
        statement.setInt(7, Boolean.TRUE.equals(largeWord.getOxford()) ? 1 : 0);
        statement.setObject(8, largeWord.getTag());
        statement.setObject(9, largeWord.getBnc());
        statement.setObject(10, largeWord.getFrq());
        statement.setObject(11, largeWord.getExchange());
        statement.setObject(12, largeWord.getLength());
    }

    @Override
    public void deleteByWord(LargeWord largeWord) {
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE word = ? ;";
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setObject(1, largeWord.getWord());
            statement.execute();
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
        }
    }

    @Override
    public void deleteByFdId(LargeWord largeWord) {
        // Unlike deleteByWord, this runs literal SQL. A null fdId becomes the text null, and the
        // resulting fd_id = null comparison matches no row in SQL.
        String sql = DictTableSql.deleteByFdId(largeWord);
        try {
            Statement statement = connection.createStatement();
            statement.execute(sql);
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
        }
    }

    @Override
    public LargeWord selectOneByWord(String word) {
        // Wraps the string in a LargeWord so the lookup can reuse the entity-based overload.
        LargeWord largeWord = new LargeWord();
        largeWord.setWord(word);
        return selectOneByWord(largeWord);
    }

    @Override
    public LargeWord selectOneByWord(LargeWord largeWord) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE word = ? ;";
        LargeWord selectedLargeWord = null;
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            statement.setObject(1, largeWord.getWord());
            ResultSet resultSet = statement.executeQuery();

            // If several rows share the word, each one overwrites the previous, so the last row
            // read is returned. With no row the result stays null.
            while (resultSet.next()) {
                selectedLargeWord = LargeWordUtil.toLargeWord(resultSet);
            }

            statement.close();
            resultSet.close();

        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
        }
        return selectedLargeWord;
    }

    @Override
    public LargeWord selectOneByFdId(Long fdId) {
        LargeWord largeWord = new LargeWord();
        largeWord.setFdId(fdId);
        return selectOneByFdId(largeWord);
    }

    @Override
    public LargeWord selectOneByFdId(LargeWord largeWord) {
        String sql = DictTableSql.selectOneByFdId(largeWord);
        return selectOne(sql);
    }

    @Override
    public LargeWord[] selectListByPage(int page, int limit) {
        // Pages by an fd_id range rather than LIMIT and OFFSET, so gaps in fd_id give pages with
        // fewer than limit rows.
        String sql = DictTableSql.selectListByPage(page, limit);
        return selectList(sql);
    }

    @Override
    public LargeWord[] selectAll() {
        String sql = DictTableSql.selectAll();
        return selectList(sql);
    }

    @Override
    public LargeWord[] selectListByTag(WordTag wordTag) {
        String sql = DictTableSql.selectListByTag(wordTag);
        return selectList(sql);
    }

    @Override
    public LargeWord[] selectListByWordTagOrderByFrq(WordTag wordTag) {
        // The column name ends up in the SQL after ORDER BY; only the fixed names frq and bnc are
        // passed here.
        String sql = DictTableSql.selectListByTagOrderByColumn(wordTag,
                "frq");
        return selectList(sql);
    }

    @Override
    public LargeWord[] selectListByWordTagOrderByBnc(WordTag wordTag) {
        String sql = DictTableSql.selectListByTagOrderByColumn(wordTag,
                "bnc");
        return selectList(sql);
    }

    @Override
    public Integer[] selectIdListByTag(WordTag wordTag) {
        String sql = DictTableSql.selectIdListByTag(wordTag);
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);

            List<Integer> idList = new ArrayList<>();

            while (resultSet.next()) {
                // Reads only the fd_id column, as an int. If the query fails, the method returns
                // null rather than an empty array, and the SQL is not logged.
                int fdId = resultSet.getInt("fd_id");
                idList.add(fdId);
            }

            statement.close();
            resultSet.close();

            return idList.toArray(new Integer[0]);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Like selectOneByWord, returns the last row read, or null when nothing matches or the query
     * fails.
     */
    private LargeWord selectOne(String sql) {
        LargeWord selectedLargeWord = null;
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);

            while (resultSet.next()) {
                selectedLargeWord = LargeWordUtil.toLargeWord(resultSet);
            }

            statement.close();
            resultSet.close();

        } catch (SQLException e) {
            e.printStackTrace();
            L.error(sql);
        }
        return selectedLargeWord;
    }

    /**
     * An empty result gives an empty array, while an SQLException gives null, so callers must
     * handle both.
     */
    private LargeWord[] selectList(String sql) {
        try {
            Statement statement = connection.createStatement();

            ResultSet resultSet = statement.executeQuery(sql);

            List<LargeWord> largeWordList = new ArrayList<>();

            while (resultSet.next()) {
                LargeWord largeWord = LargeWordUtil.toLargeWord(resultSet);
                largeWordList.add(largeWord);
            }

            statement.close();
            resultSet.close();

            return largeWordList.toArray(new LargeWord[0]);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
