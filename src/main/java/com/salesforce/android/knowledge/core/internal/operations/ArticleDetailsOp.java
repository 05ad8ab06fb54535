/*
 * Fetches one article's details from the database or over HTTP and saves them back. When asked, it
 * downloads the article's resources through the cacher before the HTTP result is handed on. The
 * base class routes its fetch and write hooks here with its stored database and HTTP service.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.offline.OfflineResourceCacher;
import com.salesforce.android.knowledge.core.requests.ArticleDetailRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;
import com.salesforce.android.service.common.utilities.functional.Function;

/**
 * This operation is responsible for fetching an article's content.
 */
public class ArticleDetailsOp extends KnowledgeFetchSaveOp<ArticleDetailRequest, ArticleDetails> {

    /**
     * Used only when the request asks for cached images.
     */
    protected final OfflineResourceCacher mCacher;

    /**
     * Package-private, so instances are created from within this package.
     */
    ArticleDetailsOp(ArticleDetailRequest request, KnowledgeDatabase db,  HttpService httpService, OfflineResourceCacher cacher) {
        super(request, db, httpService);
        mCacher = cacher;
    }

    @Override
    protected Async<ArticleDetails> fetchFromDb(KnowledgeDatabase database, final ArticleDetailRequest request) {
        return database.fetchArticleDetails(request);
    }

    @Override
    protected Async<ArticleDetails> fetchFromHttp(HttpService service, final ArticleDetailRequest request) {
        return service.fetchArticleDetails(request)
                .chain(new Function<ArticleDetails, Async<ArticleDetails>>() {
                    @Override
                    public Async<ArticleDetails> apply(final ArticleDetails articleDetails) {
                        // When caching is off, the fetched details pass through at once, already
                        // completed.
                        if(!request.cacheImages()) {
                            return BasicAsync.immediate(articleDetails);
                        }
                        // A fresh async stands in for the result, so it completes only after the
                        // cacher's download call reports completion.
                        final BasicAsync async = BasicAsync.create();
                        mCacher.downloadAndCacheAllResources(articleDetails)
                                .onComplete(new Async.CompletionHandler() {
                                    @Override
                                    public void handleComplete(Async<?> cacheAsync) {
                                        // The cacher's own result is ignored, and the caller
                                        // receives the details fetched over HTTP.
                                        async.setResult(articleDetails);
                                        async.complete();
                                    }
                                })
                                .onError(new Async.ErrorHandler() {
                                    @Override
                                    public void handleError(Async<?> cacheAsync, Throwable error) {
                                        // A caching failure fails the whole fetch, even though the
                                        // details themselves arrived.
                                        async.setError(error);
                                    }
                                });
                        return async;
                    }
                });
    }

    @Override
    protected Async<Void> writeToDb(KnowledgeDatabase database,
                                    ArticleDetailRequest request, ArticleDetails value) {
        // Only the details are stored, and the request plays no part in the write.
        return database.saveArticleDetails(value);
    }

    @Override
    public String getOfflineExceptionMessage() {
        // The base class wraps this text into a KnowledgeOfflineException.
        return "Could not fetch Article Details";
    }
}
