// Stand-in for the Salesforce service SDK's fetch-save request type
// (com.salesforce.android.service.common.fetchsave.requests), whose caching flags FetchSaveOp reads; the
// partial sources lack it and no registry here serves it.
package com.salesforce.android.service.common.fetchsave.requests;

public interface FetchSaveRequest {
    /** Whether results fetched over the network are saved to the local store. */
    boolean cacheResults();

    /** Whether results may come from the local store. */
    boolean returnCachedResults();

    /** Whether stored results are returned first, before the network ones. */
    boolean returnIntermediateResults();
}
