// Stand-in for the Salesforce service SDK's offline error
// (com.salesforce.android.service.common.fetchsave.exceptions), which the partial fetch-save sources raise
// when a fetch needs a connection, and lack; no registry here serves it.
package com.salesforce.android.service.common.fetchsave.exceptions;

public class OfflineException extends Exception {
    public OfflineException(String message) {
        super(message);
    }
}
