// Stand-in for the jtlog logging library: hands on to SLF4J.
package com.brabevo.jtlog.with;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface WithLogger {

    default Logger getLogger() {
        return LoggerFactory.getLogger(getClass());
    }
}
