/*
 * Fetches a list of article summaries for a request from the database or over HTTP and saves HTTP
 * results back. The HTTP path converts the raw response into the model list. Both the conversion
 * and the save take the original request alongside the data.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.internal.http.response.ArticlesResponse;
import com.salesforce.android.knowledge.core.internal.model.ArticleListModel;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.requests.ArticleListRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.functional.Function;

/**
 * This operation is responsible for fetching article summaries for a list of articles.
 */
public class ArticlesOp extends KnowledgeFetchSaveOp<ArticleListRequest, ArticleList> {

    /**
     * @param request  The initial request.
     * @param db       The {@link KnowledgeDatabase} to read from and write to.
     * @param httpService A service that handles http requests.
     */
    public ArticlesOp(ArticleListRequest request, KnowledgeDatabase db, HttpService httpService) {
        // Public, unlike the other operations' constructors, so it can be built outside this
        // package.
        super(request, db, httpService);
    }

    @Override
    protected Async<ArticleList> fetchFromDb(KnowledgeDatabase database, final ArticleListRequest request) {
        return database.fetchArticles(request);
    }

    @Override
    protected Async<ArticleList> fetchFromHttp(HttpService service, final ArticleListRequest request) {
        // The request is captured so the converter can combine it with the response once that
        // arrives.
        return service.fetchArticles(request)
                .map(new Function<ArticlesResponse, ArticleList>() {
                    @Override
                    public ArticleList apply(ArticlesResponse response) {
                        return ArticleListModel.fromHttp(request, response);
                    }
                });
    }

    @Override
    protected Async<Void> writeToDb(KnowledgeDatabase database,
                                    ArticleListRequest request, ArticleList value) {
        // The request is passed along with the summaries, unlike the writes that store only the
        // value.
        return database.saveArticleSummaries(request, value);
    }

    @Override
    public String getOfflineExceptionMessage() {
        // This is the text of the KnowledgeOfflineException that the base class builds.
        return "Could not fetch Articles";
    }
}
