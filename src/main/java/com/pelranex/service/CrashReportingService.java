package com.pelranex.service;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

/**
 * Writes breadcrumbs, non-fatal issues and keys into crash reports. No method here makes the app
 * crash.
 */
public interface CrashReportingService {

    /**
     * Log a message in the next crash report.
     *
     * @param message message to log
     */
    void log(@Nonnull String message);

    /**
     * Log a SCRATCHOperationError as a non-fatal issue.
     *
     * @param error Operation error
     */
    void logNonFatal(@Nonnull SCRATCHOperationError error);


    /**
     * Log an exception as a non-fatal issue.
     *
     * @param exception exception to log
     */
    void logNonFatal(@Nonnull Exception exception);

    /**
     * Set a key/value pair in the next crash report.
     *
     * @param key   key
     * @param value associated value
     */
    void setCustomKey(@Nonnull String key, @Nonnull String value);
}
