/*
 * Logger whose methods all ignore their arguments, so nothing is recorded. The constructor is
 * package-private, so code outside this package cannot construct it directly and gets it from a
 * configurator such as SCRATCHMockConfiguratorJava.
 */
package com.dralanor.scratch.java;

import com.dralanor.scratch.core.logging.SCRATCHLogLevel;
import com.dralanor.scratch.core.logging.SCRATCHLoggerService;

public class SCRATCHNoLoggerService implements SCRATCHLoggerService {
    SCRATCHNoLoggerService() {
    }

    @Override
    public void log(SCRATCHLogLevel level, String message) {
    }

    @Override
    public void log(SCRATCHLogLevel level, String tag, String message) {
    }

    @Override
    public void log(SCRATCHLogLevel level, String tag, String message, Throwable throwable) {
    }

    @Override
    public void log(String message) {
    }
}
