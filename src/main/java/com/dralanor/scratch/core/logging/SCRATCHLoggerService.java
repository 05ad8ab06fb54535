/*
 * Contract for a logging back end that SCRATCHLogger forwards to; each implementation decides
 * where the messages go.
 */
package com.dralanor.scratch.core.logging;

public interface SCRATCHLoggerService {
    @Deprecated
    void log(String message);
    void log(SCRATCHLogLevel logLevel, String tag, String message);
    void log(SCRATCHLogLevel logLevel, String tag, String message, Throwable throwable);
    void log(SCRATCHLogLevel logLevel, String message);
}
