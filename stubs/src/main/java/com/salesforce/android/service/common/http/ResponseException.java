// Stand-in for the Salesforce service SDK's HTTP error (com.salesforce.android.service.common.http), which
// OfflineResourceCacher tests for but the tree lacks and no registry here serves: a response with an
// unsuccessful status code.
package com.salesforce.android.service.common.http;

public class ResponseException extends Exception {
    private final int errorCode;

    public ResponseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
