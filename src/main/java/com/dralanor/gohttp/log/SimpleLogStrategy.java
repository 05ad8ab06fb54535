/*
 * Implements LogStrategy by formatting each failure callback into an error line tagged GoHttp and
 * passing it to a LoggerAdapter. Each callback first checks whether its LoggingPart is in the
 * current set, so turning a part off silences only that kind of failure.
 */
package com.dralanor.gohttp.log;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

/**
 * Writes the chosen parts of a request's failures to a logger; all parts are on until
 * setLoggingParts chooses some.
 */
public class SimpleLogStrategy implements LogStrategy {

    private static final String TAG = "GoHttp";

    public enum LoggingPart {
        EXCEPTIONS,
        COMMUNICATION_ERRORS,
        ERROR_RESPONSE_STATUS_CODE
    }

    public interface LoggerAdapter {
        void i(String tag, String message);

        void e(String tag, String message);

        void e(String tag, String message, Throwable t);
    }

    private final LoggerAdapter logger;
    /**
     * Read by each callback without locking, and replaced as a whole by setLoggingParts.
     */
    private Set<LoggingPart> loggingParts = EnumSet.allOf(LoggingPart.class);

    public SimpleLogStrategy(LoggerAdapter logger) {
        this.logger = logger;
    }

    /**
     * Copies the given set into a new EnumSet, so later changes to the caller's set have no
     * effect; an empty set silences everything.
     */
    public void setLoggingParts(Set<LoggingPart> loggingParts) {
        this.loggingParts = EnumSet.noneOf(LoggingPart.class);
        this.loggingParts.addAll(loggingParts);
    }

    @Override
    public void onCommunicationError(GoRequest<?> request, IOException error) {
        if (loggingParts.contains(LoggingPart.COMMUNICATION_ERRORS)) {
            logger.e(TAG, "COMMUNICATION ERROR: " + describe(request) + ": " + error.getMessage(), error);
        }
    }

    @Override
    public void onErrorResponseStatusCode(GoRequest<?> request, int statusCode) {
        if (loggingParts.contains(LoggingPart.ERROR_RESPONSE_STATUS_CODE)) {
            logger.e(TAG, "ERROR STATUS " + statusCode + ": " + describe(request));
        }
    }

    @Override
    public void onException(GoRequest<?> request, RuntimeException error) {
        if (loggingParts.contains(LoggingPart.EXCEPTIONS)) {
            logger.e(TAG, "EXCEPTION: " + describe(request) + ": " + error.getMessage(), error);
        }
    }

    /**
     * Uses the URL as set, so for a GET the query parameters that the request adds later do not
     * appear in the log line.
     */
    private static String describe(GoRequest<?> request) {
        return request.getMethod() + " " + request.getUrl();
    }
}
