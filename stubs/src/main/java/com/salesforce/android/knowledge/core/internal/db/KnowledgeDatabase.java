// Stand-in for the Salesforce knowledge SDK's local store type
// (com.salesforce.android.knowledge.core.internal.db), which the partial knowledge operations use but the
// tree lacks and no registry here serves; the members the operations call. Nothing in the tree implements
// it (the SDK's knowledge client that would create it is incomplete).
package com.salesforce.android.knowledge.core.internal.db;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.DataCategoryList;
import com.salesforce.android.knowledge.core.requests.ArticleDetailRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoriesRequest;
import com.salesforce.android.service.common.utilities.control.Async;

public interface KnowledgeDatabase {
    Async<DataCategoryList> fetchDataCategories(DataCategoriesRequest request);

    Async<ArticleDetails> fetchArticleDetails(ArticleDetailRequest request);

    Async<Void> saveArticleDetails(ArticleDetails articleDetails);
}
