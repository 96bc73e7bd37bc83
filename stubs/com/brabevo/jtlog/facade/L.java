// Stand-in for the jtlog logging library: hands on to SLF4J.
package com.brabevo.jtlog.facade;

import org.slf4j.LoggerFactory;

public class L {

    public static void error(String message) {
        LoggerFactory.getLogger(L.class).error(message);
    }
}
