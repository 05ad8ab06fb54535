/*
 * Holds negative codes for failures that yield no HTTP status at all: no network, cancelled
 * request and timeout.
 */
package com.dralanor.scratch.core.http;

public final class SCRATCHHttpErrorCodes {
    private SCRATCHHttpErrorCodes() {
        //NOP
    }

    public static final int NO_NETWORK = -1009;
    public static final int REQUEST_CANCELLED = -999;
    public static final int TIMEOUT = -1001;

}
