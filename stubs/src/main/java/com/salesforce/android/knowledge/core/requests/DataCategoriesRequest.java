// Stand-in for the Salesforce knowledge SDK's data categories request type
// (com.salesforce.android.knowledge.core.requests), which the partial knowledge operations use but the tree
// lacks and no registry here serves; its caching flags come from FetchSaveRequest.
package com.salesforce.android.knowledge.core.requests;

import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;

public interface DataCategoriesRequest extends FetchSaveRequest {
}
