// Stand-in for the Salesforce knowledge SDK's server access type
// (com.salesforce.android.knowledge.core.internal.http), which the partial knowledge operations and
// OfflineResourceCacher use but the tree lacks; no registry here serves it. FetchSaveOp asks it whether a
// network fetch can be made; the cacher fetches resources with it. Nothing in the tree implements it (the
// SDK's knowledge client that would create it is incomplete).
package com.salesforce.android.knowledge.core.internal.http;

import android.os.Looper;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.requests.ArticleDetailRequest;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.utilities.control.Async;

public interface HttpService extends com.salesforce.android.service.common.fetchsave.internal.http.HttpService {
    /** GETs the URL; the outcome is delivered on the looper. */
    Async<HttpResponse> fetch(HttpUrl url, Looper looper);

    Async<ArticleDetails> fetchArticleDetails(ArticleDetailRequest request);
}
