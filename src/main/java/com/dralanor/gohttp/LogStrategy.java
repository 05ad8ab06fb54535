package com.dralanor.gohttp;

import java.io.IOException;

/**
 * Told by a request about its failures; it decides what is logged.
 */
public interface LogStrategy {

    /**
     * The exchange failed before a response arrived (connection, timeout, broken stream).
     */
    void onCommunicationError(GoRequest<?> request, IOException error);

    /**
     * The server answered with an error status (400 and above).
     */
    void onErrorResponseStatusCode(GoRequest<?> request, int statusCode);

    /**
     * An unexpected exception stopped the request, e.g. an invalid URL.
     */
    void onException(GoRequest<?> request, RuntimeException error);
}
