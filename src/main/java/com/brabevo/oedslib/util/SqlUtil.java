/*
 * Doubles each single quote so the text can sit inside an SQL string literal.
 */
package com.brabevo.oedslib.util;

public class SqlUtil {

    public static String replaceRsquo(String text) {
        return text.replace("'", "''");
    }
}
