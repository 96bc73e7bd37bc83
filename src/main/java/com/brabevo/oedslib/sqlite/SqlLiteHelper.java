/*
 * Lifecycle of a dictionary database: connect first, then use the mapper, then close.
 */
package com.brabevo.oedslib.sqlite;

import com.brabevo.oedslib.mapper.DictionaryMapper;

public interface SqlLiteHelper {

    void connectDatabase();

    DictionaryMapper getDictionaryMapper();

    void closeConnection();
}
