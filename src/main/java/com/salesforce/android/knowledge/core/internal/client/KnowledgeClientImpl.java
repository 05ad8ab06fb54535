/*
 * Builds a knowledge client from a configuration and sends each request type to a matching
 * operation from the operation factory, passing the shared database and HTTP service, plus the
 * offline resource cacher for article details. Each submit starts its operation immediately and
 * returns that operation's asynchronous result. The builder fills in every collaborator that was
 * not injected, in dependency order: database, operation factory, an HTTP client limited to TLS
 * 1.2, an HTTP service over that client, then an offline cacher over that service.
 */
package com.salesforce.android.knowledge.core.internal.client;

import android.content.Context;

import com.salesforce.android.knowledge.core.KnowledgeClient;
import com.salesforce.android.knowledge.core.KnowledgeConfiguration;
import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.internal.operations.OperationFactory;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.DataCategoryGroup;
import com.salesforce.android.knowledge.core.model.DataCategoryGroupList;
import com.salesforce.android.knowledge.core.model.DataCategoryList;
import com.salesforce.android.knowledge.core.offline.OfflineResourceCacher;
import com.salesforce.android.knowledge.core.requests.ArticleDetailRequest;
import com.salesforce.android.knowledge.core.requests.ArticleListRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoriesRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoryGroupListRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoryGroupRequest;
import com.salesforce.android.service.common.http.HttpClient;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.utilities.control.Async;

import java.security.GeneralSecurityException;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public class KnowledgeClientImpl implements KnowledgeClient {

    /**
     * These collaborators are copied from the builder once and are final, so every request made
     * through this client shares the same database, HTTP service and cacher.
     */
    private final KnowledgeConfiguration mConfiguration;
    private final HttpService mHttpService;
    private final KnowledgeDatabase mDatabase;

    private final OperationFactory mOperationFactory;
    private final OfflineResourceCacher mOfflineResourceCacher;

    public static Builder builder(KnowledgeConfiguration configuration) {
        return new Builder(configuration);
    }

    /**
     * The constructor is package-private and copies builder fields without null checks, so the
     * fields are only guaranteed non-null when it is reached through build(Context), which fills
     * in defaults first.
     */
    KnowledgeClientImpl(Builder builder) {
        mConfiguration = builder.mConfig;
        mHttpService = builder.mHttpService;
        mDatabase = builder.mDatabase;

        mOperationFactory = builder.mOperationFactory;
        mOfflineResourceCacher = builder.mOfflineResourceCacher;
    }

    @Override
    public String getCommunityUrl() {
        return mConfiguration.getCommunityUrl();
    }

    @Override
    public Async<DataCategoryGroup> submit(DataCategoryGroupRequest dataCategoryGroupRequest) {
        // The operation is started here, and the caller sees completion or failure only through
        // the returned Async, not through the operation object.
        return mOperationFactory.fetchDataCategoryGroup(dataCategoryGroupRequest, mDatabase,
                mHttpService).start().getReturnValue();
    }

    @Override
    public Async<DataCategoryGroupList> submit(DataCategoryGroupListRequest dataCategoryGroupListRequest) {
        return mOperationFactory.fetchDataCategoryGroupList(dataCategoryGroupListRequest, mDatabase,
                mHttpService).start().getReturnValue();
    }

    @Override
    public OfflineResourceCacher getResourceCacher() {
        return mOfflineResourceCacher;
    }

    @Override
    public Async<ArticleList> submit(ArticleListRequest articleListRequest) {
        return mOperationFactory.fetchArticles(articleListRequest, mDatabase, mHttpService)
                .start().getReturnValue();
    }

    @Override
    public Async<ArticleDetails> submit(ArticleDetailRequest articleDetailRequest) {
        // Article detail fetches are the only requests that receive the offline resource cacher.
        return mOperationFactory.fetchArticleDetails(articleDetailRequest, mDatabase, mHttpService,
                mOfflineResourceCacher).start().getReturnValue();
    }

    @Override
    public Async<DataCategoryList> submit(DataCategoriesRequest request) {
        return mOperationFactory.fetchDataCategories(request, mDatabase, mHttpService).start().getReturnValue();
    }

    /**
     * The setters are package-private, so only code in this package can inject collaborators;
     * anything left null is given a default in build.
     */
    public static class Builder {

        final KnowledgeConfiguration mConfig;

        OperationFactory mOperationFactory;
        HttpService mHttpService;
        KnowledgeDatabase mDatabase;
        /**
         * The HTTP client is only used to create the default HttpService; if an HttpService is
         * injected, this client is not used by anything in this class.
         */
        HttpClient mHttpClient;
        OfflineResourceCacher mOfflineResourceCacher;

        Builder(final KnowledgeConfiguration config) {
            mConfig = config;
        }

        Builder operationFactory(OperationFactory operationFactory) {
            mOperationFactory = operationFactory;
            return this;
        }

        Builder httpService(HttpService service) {
            mHttpService = service;
            return this;
        }

        Builder knowledgeDatabase(KnowledgeDatabase database) {
            mDatabase = database;
            return this;
        }

        Builder offlineCacher(OfflineResourceCacher offlineResourceCacher) {
            mOfflineResourceCacher = offlineResourceCacher;
            return this;
        }

        Builder httpClient(HttpClient httpClient) {
            mHttpClient = httpClient;
            return this;
        }

        public KnowledgeClientImpl build(final Context context) throws GeneralSecurityException {
            if (mDatabase == null) {
                // The database is opened with the application context and scoped to the configured
                // authenticated user.
                mDatabase = KnowledgeDatabase.builder()
                        .with(context.getApplicationContext())
                        .forUser(mConfig.getAuthenticatedUser())
                        .build();
            }

            if (mOperationFactory == null) {
                mOperationFactory = new OperationFactory();
            }

            if (mHttpClient == null) {
                // The MODERN_TLS spec is narrowed to TLS 1.2 only, and the client is given just
                // this spec, so connections that cannot negotiate TLS 1.2 are refused.
                ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                mHttpClient = HttpFactory.client()
                        .connectionSpecs(Collections.singletonList(connectionSpec))
                        .build();
            }

            if (mHttpService == null) {
                // This runs after the client step, so mHttpClient is non-null here; the service
                // combines the community URL, fallback and initial locales and the configured auth
                // token provider.
                mHttpService = HttpService.builder(
                        context.getApplicationContext(),
                        mConfig.getCommunityUrl(),
                        mConfig.getFallbackLocale(),
                        mConfig.getInitialLocale(),
                        mHttpClient)
                        .authenticationProvider(mConfig.getAuthTokenProvider())
                        .build();
            }

            if (mOfflineResourceCacher == null) {
                // Unlike the database and HTTP service, the cacher receives the caller's context
                // as passed rather than its application context; it reuses the HTTP service built
                // or injected above.
                mOfflineResourceCacher = new OfflineResourceCacher.Builder()
                        .with(context)
                        .withConfig(mConfig)
                        .forUser(mConfig.getAuthenticatedUser())
                        .httpService(mHttpService)
                        .build();
            }

            // By this point every collaborator field is filled in, so the constructor never stores
            // null.
            return new KnowledgeClientImpl(this);
        }
    }
}
