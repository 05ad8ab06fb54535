// Stand-in for the Salesforce knowledge SDK's article request type
// (com.salesforce.android.knowledge.core.requests), which ArticleDetailsOp reads but the tree lacks and no
// registry here serves; its caching flags come from FetchSaveRequest.
package com.salesforce.android.knowledge.core.requests;

import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;

public interface ArticleDetailRequest extends FetchSaveRequest {
    /** Whether the article's images are downloaded for offline reading too. */
    boolean cacheImages();
}
