// Stand-in for the Salesforce cases SDK's request type ListViewRequest
// (com.salesforce.android.cases.core.requests), which the partial case stores use but the tree lacks and no
// registry here serves.
package com.salesforce.android.cases.core.requests;

import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;

public interface ListViewRequest extends FetchSaveRequest {
    String getCaseListName();
}
