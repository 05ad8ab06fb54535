// Stand-in for the Salesforce service SDK's cache-miss error
// (com.salesforce.android.service.common.fetchsave.exceptions), which the partial fetch-save sources throw
// and test for but lack, and no registry here serves.
package com.salesforce.android.service.common.fetchsave.exceptions;

public class NoCachedResultsException extends RuntimeException {
    public NoCachedResultsException() {
        super("No cached results were found.");
    }
}
