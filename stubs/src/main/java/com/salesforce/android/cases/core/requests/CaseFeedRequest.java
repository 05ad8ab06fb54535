// Stand-in for the Salesforce cases SDK's request type CaseFeedRequest
// (com.salesforce.android.cases.core.requests), which the partial case operations use but the tree lacks
// and no registry here serves; its caching flags come from FetchSaveRequest.
package com.salesforce.android.cases.core.requests;

import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;

public interface CaseFeedRequest extends FetchSaveRequest {
}
