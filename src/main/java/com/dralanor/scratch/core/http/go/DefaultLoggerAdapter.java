/*
 * Adapts the GoHttp library's SimpleLogStrategy logging callbacks to SCRATCHLogger, passing each
 * tag, message and throwable through unchanged at the matching info or error level.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.log.SimpleLogStrategy;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

public class DefaultLoggerAdapter implements SimpleLogStrategy.LoggerAdapter {

    @Override
    public void i(String tag, String message) {
        SCRATCHLogger.i(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        SCRATCHLogger.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable t) {
        SCRATCHLogger.e(tag, message, t);
    }
}
