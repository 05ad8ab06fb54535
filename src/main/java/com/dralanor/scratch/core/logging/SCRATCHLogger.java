/*
 * Static front end for logging: each call reads the process-wide service set through
 * setLoggerService and forwards level, tag, message and throwable to it. Until a service is set,
 * or after null is set, every call is dropped silently. The helpers v, d, i, w and e fix the
 * level, and their tag-less forms substitute DEFAULT_TAG.
 */
package com.dralanor.scratch.core.logging;

public class SCRATCHLogger {
    /**
     * Tag passed to the service by the overloads that take no tag.
     */
    private final static String DEFAULT_TAG = "TAG";

    private static SCRATCHLoggerService SERVICE_INSTANCE;

    /**
     * Replaces the service for all later calls; passing null turns logging off.
     */
    public static void setLoggerService(SCRATCHLoggerService loggerService) {
        SERVICE_INSTANCE = loggerService;
    }

    @Deprecated
    public static void log(String message) {
        // Read once into a local, so a concurrent setLoggerService(null) cannot clear it between
        // the null check and the call.
        SCRATCHLoggerService loggerService = SERVICE_INSTANCE;
        if (loggerService != null) {
            // Logs at DEBUG under DEFAULT_TAG through the service's tagged method, so the
            // service's own deprecated log(String) is not called from here.
            loggerService.log(SCRATCHLogLevel.DEBUG, DEFAULT_TAG, message);
        }
    }

    public static void log(SCRATCHLogLevel logLevel, String message) {
        SCRATCHLoggerService loggerService = SERVICE_INSTANCE;
        if (loggerService != null) {
            // Supplies DEFAULT_TAG, so this path also uses the tagged service method rather than
            // the service's two-argument log.
            loggerService.log(logLevel, DEFAULT_TAG, message);
        }
    }

    public static void log(SCRATCHLogLevel logLevel, String tag, String message) {
        SCRATCHLoggerService loggerService = SERVICE_INSTANCE;
        if (loggerService != null) {
            loggerService.log(logLevel, tag, message);
        }
    }

    public static void log(SCRATCHLogLevel logLevel, String tag, String message, Throwable throwable) {
        SCRATCHLoggerService loggerService = SERVICE_INSTANCE;
        if (loggerService != null) {
            loggerService.log(logLevel, tag, message, throwable);
        }
    }

    /**
     * The tag-less helpers log under DEFAULT_TAG; every level below offers the same three shapes:
     * message only, tag and message, tag, message and throwable.
     */
    @Deprecated
    public static void v(String message) {
        log(SCRATCHLogLevel.VERBOSE, message);
    }

    public static void v(String tag, String message) {
        log(SCRATCHLogLevel.VERBOSE, tag, message);
    }

    public static void v(String tag, String message, Throwable throwable) {
        log(SCRATCHLogLevel.VERBOSE, tag, message, throwable);
    }

    @Deprecated
    public static void d(String message) {
        log(SCRATCHLogLevel.DEBUG, message);
    }

    public static void d(String tag, String message) {
        log(SCRATCHLogLevel.DEBUG, tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        log(SCRATCHLogLevel.DEBUG, tag, message, throwable);
    }

    @Deprecated
    public static void i(String message) {
        log(SCRATCHLogLevel.INFO, message);
    }

    public static void i(String tag, String message) {
        log(SCRATCHLogLevel.INFO, tag, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        log(SCRATCHLogLevel.INFO, tag, message, throwable);
    }
    @Deprecated
    public static void w(String message) {
        log(SCRATCHLogLevel.WARN, message);
    }

    public static void w(String tag, String message) {
        log(SCRATCHLogLevel.WARN, tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        log(SCRATCHLogLevel.WARN, tag, message, throwable);
    }

    @Deprecated
    public static void e(String message) {
        log(SCRATCHLogLevel.ERROR, message);
    }

    public static void e(String tag, String message) {
        log(SCRATCHLogLevel.ERROR, tag, message);
    }
    public static void e(String tag, String message, Throwable throwable) {
        log(SCRATCHLogLevel.ERROR, tag, message, throwable);
    }
}
