/*
 * Holds the settings a GoHttp request reads while it runs: the error code reported when a request
 * fails with an I/O exception, the code reported when it is interrupted, and whether cancelling
 * also disconnects. The nested Builder collects the same three values, and build() copies them
 * into a fresh instance through its setters, so one builder can produce several independent
 * configurations. Instances stay mutable after creation.
 */
package com.dralanor.scratch.core.http.go;

public class GoHttpConfiguration {

    public static class Builder {
        private int requestTimeoutErrorCode = DEFAULT_IO_ERROR_CODE;
        private int ioErrorCode = DEFAULT_REQUEST_TIMEOUT_ERROR_CODE;
        private boolean cancelAndDisconnect = false;

        public Builder() {

        }

        public Builder setRequestTimeoutErrorCode(int requestTimeoutErrorCode) {
            this.requestTimeoutErrorCode = requestTimeoutErrorCode;
            return this;
        }

        public Builder setIoErrorCode(int ioErrorCode) {
            this.ioErrorCode = ioErrorCode;
            return this;
        }

        public Builder setCancelAndDisconnect(boolean cancelAndDisconnect) {
            this.cancelAndDisconnect = cancelAndDisconnect;
            return this;
        }

        public GoHttpConfiguration build() {
            GoHttpConfiguration goHttpConfiguration = new GoHttpConfiguration();
            goHttpConfiguration.setRequestTimeoutErrorCode(requestTimeoutErrorCode);
            goHttpConfiguration.setIoErrorCode(ioErrorCode);
            goHttpConfiguration.setCancelAndDisconnect(cancelAndDisconnect);
            return goHttpConfiguration;
        }
    }


    /**
     * Both error codes default to this value, so a configuration with no setter calls reports 500
     * for either failure.
     */
    public static final int DEFAULT_REQUEST_ERROR_CODE = 500;
    private static final int DEFAULT_IO_ERROR_CODE = DEFAULT_REQUEST_ERROR_CODE;
    private static final int DEFAULT_REQUEST_TIMEOUT_ERROR_CODE = DEFAULT_REQUEST_ERROR_CODE;

    private int requestTimeoutErrorCode = DEFAULT_IO_ERROR_CODE;
    private int ioErrorCode = DEFAULT_REQUEST_TIMEOUT_ERROR_CODE;

    /**
     * False by default. GoHttpHttpRequest.cancel() reads it at each call, so changing it affects
     * requests that were already created with this instance.
     */
    private boolean cancelAndDisconnect;

    public GoHttpConfiguration() {
        cancelAndDisconnect = false;
    }

    public int getRequestTimeoutErrorCode() {
        return requestTimeoutErrorCode;
    }

    public void setRequestTimeoutErrorCode(int requestTimeoutErrorCode) {
        this.requestTimeoutErrorCode = requestTimeoutErrorCode;
    }

    public int getIoErrorCode() {
        return ioErrorCode;
    }

    public void setIoErrorCode(int ioErrorCode) {
        this.ioErrorCode = ioErrorCode;
    }

    public boolean isCancelAndDisconnect() {
        return cancelAndDisconnect;
    }

    public void setCancelAndDisconnect(boolean cancelAndDisconnect) {
        this.cancelAndDisconnect = cancelAndDisconnect;
    }
}
