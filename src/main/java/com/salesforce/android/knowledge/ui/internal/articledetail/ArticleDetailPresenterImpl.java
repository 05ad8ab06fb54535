/*
 * Presents a single knowledge article. onViewCreated stores the view, fills the header from the
 * summary and an image from the image provider, and then starts an async details request through
 * the inner handler; onViewDestroyed detaches the view and the handler. The handler's result,
 * error and completion callbacks write the details or the kind of error into presenter fields and
 * then call updateView, which chooses one content state from those fields. Search, back,
 * smart-link and minimize actions are passed to the UI client's navigator and minimize control,
 * and plain links open through an intent from the replaceable IntentFactory. Instances are made
 * only through the Builder.
 */
package com.salesforce.android.knowledge.ui.internal.articledetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.exceptions.KnowledgeOfflineException;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.core.requests.ArticleDetailRequest;
import com.salesforce.android.knowledge.ui.KnowledgeUIAnalyticsEmit;
import com.salesforce.android.knowledge.ui.internal.AbstractHandler;
import com.salesforce.android.knowledge.ui.internal.client.KnowledgeUIClientImpl;
import com.salesforce.android.knowledge.ui.internal.minimize.MinimizeContext;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

/**
 * ArticleDetailPresenter and an internal API for the view to interact with the model.
 */
public class ArticleDetailPresenterImpl implements ArticleDetailPresenter {

    static final ServiceLogger log = ServiceLogging.getLogger(ArticleDetailPresenterImpl.class);

    final KnowledgeUIClientImpl mUIClient;

    /**
     * Identifies the article: it keys the details request and supplies the title, id and image
     * lookup.
     */
    final ArticleSummary mArticleSummary;

    /**
     * The two-argument builder supplies a default factory; the three-argument one lets the caller
     * pass its own.
     */
    IntentFactory mIntentFactory;

    /**
     * Null until the first handleResult; updateView treats null as "not loaded yet".
     */
    ArticleDetails mArticleDetails;

    /**
     * May be null, in which case the header keeps its default image and minimize receives null.
     */
    Drawable mArticleHeaderImage;

    /**
     * Null whenever no view is attached; updateView and the render completion callback check it
     * before use.
     */
    ArticleDetailView mView;

    /**
     * Written on every error and read only when the handler reports failure, so an older value
     * never decides the state on its own.
     */
    boolean mErrorIsOffline;

    /**
     * One handler serves every view; each onViewCreated calls its onCreate, which submits a new
     * request.
     */
    final ArticleDetailsHandler mArticleDetailsHandler = new ArticleDetailsHandler();

    ArticleDetailPresenterImpl(Builder builder) {
        mUIClient = builder.mUIClient;
        mArticleSummary = builder.mArticleSummary;
        mIntentFactory = builder.mIntentFactory;
    }

    /**
     * Creates Builder with the KnowledgeUIClientImpl and ArticleSummary
     *
     * @param uiClient       The UI client.
     * @param articleSummary Used to fetch Article Details.
     * @return Builder to construct an ArticleDetailPresenterImpl.
     */
    public static ArticleDetailPresenterImpl.Builder builder(@NonNull KnowledgeUIClientImpl uiClient, @NonNull ArticleSummary articleSummary) {
        return new ArticleDetailPresenterImpl.Builder(uiClient, articleSummary, new IntentFactory());
    }

    /**
     * Builds an Builder with the KnowledgeUIClientImpl, ArticleSummary and IntentFactory
     *
     * @param uiClient       The UI client.
     * @param articleSummary Used to fetch Article Details.
     * @param intentFactory  Adapter for generating intents.
     * @return Builder to construct an ArticleDetailPresenterImpl.
     */
    public static ArticleDetailPresenterImpl.Builder builder(@NonNull KnowledgeUIClientImpl uiClient, @NonNull ArticleSummary articleSummary, IntentFactory intentFactory) {
        return new ArticleDetailPresenterImpl.Builder(uiClient, articleSummary, intentFactory);
    }

    @Override
    public void onCreate() {
        // Emitted once per presenter, not once per view creation.
        KnowledgeUIAnalyticsEmit.userSelectArticleDetails(mArticleSummary.getArticleId(), mArticleSummary.getTitle());
    }

    @Override
    public void onViewCreated(@NonNull ArticleDetailView view) {
        mView = view;

        // Grab imagery from caches if possible.
        mArticleHeaderImage = mUIClient.getImageProvider().getImageForArticle(mView.getContext(), mArticleSummary);
        // The header is filled before the request starts, so the title shows while loading; mView
        // must already be set because createAsync reads it.
        setHeaderContent(mView);

        // Fetch/Refresh the article details from server, and render view.
        mArticleDetailsHandler.onCreate();
    }

    @Override
    public void onViewDestroyed(@NonNull ArticleDetailView view) {
        // Detaches only the matching view, so a stale view destroyed after a new one was attached
        // leaves the new one in place.
        if (view == mView) {
            mView = null;
        }

        // Cancel fetching/refreshing of the article details, and thus displaying view.
        mArticleDetailsHandler.onDestroy();
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onSearchPressed() {
        // Launch search
        mUIClient.getNavigator().launchSearch();
    }

    @Override
    public void onMinimizePressed() {
        // Passes the same header image (possibly null) and summary, so the minimized state can
        // show this article.
        mUIClient.getMinimizeControl().minimize(MinimizeContext.create(mArticleHeaderImage, mArticleSummary));
    }

    @Override
    public void onBackPressed() {
        mUIClient.getNavigator().navigateBack();
    }

    @Override
    public void onSmartLinkSelected(@NonNull ArticleSummary summary) {
        // Launch article detail view
        mUIClient.getNavigator().launchArticleDetail(summary);
    }

    @Override
    public void onLinkSelected(@NonNull Uri uri) {
        // The URI opens in whichever app handles ACTION_VIEW, started from the view's context.
        final Intent intent = mIntentFactory.create(Intent.ACTION_VIEW, uri);
        mView.getContext().startActivity(intent);
    }

    class ArticleDetailsHandler extends AbstractHandler<ArticleDetails> {

        /**
         * With no view attached the request never asks for cached results; it asks for them only
         * when a view exists and the client reports no connection.
         */
        @Override
        public Async<ArticleDetails> createAsync() {
            // If we have a view and are offline we need to request cache
            final boolean returnCache = mView != null && !mUIClient.isConnected(mView.getContext());
            // The cast brings back the ArticleDetailRequest.Builder type that returnCachedResults'
            // declared return type drops, so submit yields Async<ArticleDetails>.
            return ((ArticleDetailRequest.Builder) ArticleDetailRequest.builder(mArticleSummary)
                    .returnCachedResults(returnCache))
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleError(@NonNull Async<?> operation, @NonNull Throwable error) {
            log.warn("Error fetching article details: {}", error.getMessage());
            // Lets updateView show CONTENT_OFFLINE instead of CONTENT_ERROR for offline failures.
            mErrorIsOffline = error instanceof KnowledgeOfflineException;
            updateView();
        }

        @Override
        public void handleResult(@NonNull Async<?> operation, @NonNull ArticleDetails article) {
            // Kept in a field so later updateView calls, including the one from handleComplete,
            // can render it again.
            mArticleDetails = article;
            updateView();
        }

        @Override
        public void handleComplete(Async<?> operation) {
            KnowledgeUIAnalyticsEmit.responseLoadedArticleDetailView(mArticleSummary.getArticleId(), mArticleSummary.getTitle());
            updateView();
        }
    }

    /**
     * The image is set only when non-null because setHeaderImage takes a non-null Drawable.
     */
    private void setHeaderContent(ArticleDetailView view) {
        view.setArticleTitle(mArticleSummary.getTitle());
        view.setWillReturnToHome(mUIClient.getNavigator().willReturnToHome());
        if (mArticleHeaderImage != null) {
            view.setHeaderImage(mArticleHeaderImage);
        }
    }

    /**
     * Picks one state in priority order: a KnowledgeOfflineException failure gives OFFLINE, any
     * other failure gives ERROR, details with no fields give EMPTY, and details with fields are
     * rendered, switching to ARTICLE when rendering completes. With no details and no failure, it
     * gives OFFLINE when disconnected and otherwise leaves the current state, such as loading,
     * unchanged. After a success it runs from both handleResult and handleComplete, so showArticle
     * can be called twice.
     */
    @MainThread
    void updateView() {
        if (mView == null) {
            return;
        }

        boolean isConnected = mUIClient.isConnected(mView.getContext());
        // False while the details are null, so the null case falls through to the last two
        // branches.
        boolean isEmpty = mArticleDetails != null && mArticleDetails.getFields().isEmpty();

        if (mArticleDetailsHandler.hasFailed() && mErrorIsOffline) {
            mView.showContent(ArticleDetailView.CONTENT_OFFLINE);
        } else if (mArticleDetailsHandler.hasFailed()) {
            mView.showContent(ArticleDetailView.CONTENT_ERROR);
        } else if (isEmpty) {
            mView.showContent(ArticleDetailView.CONTENT_EMPTY);
        } else if (mArticleDetails != null) {
            // Attempt to render, if we succeed turn off progress and show
            mView.showArticle(mUIClient, mArticleDetails)
                    .onComplete(new Async.CompletionHandler() {
                        @Override
                        public void handleComplete(@NonNull Async<?> operation) {
                            // The view may be detached while the render is still running, so it is
                            // checked again here.
                            if (mView != null) {
                                mView.showContent(ArticleDetailView.CONTENT_ARTICLE);
                            }
                        }
                    })
                    .onError(new Async.ErrorHandler() {
                        @Override
                        public void handleError(@NonNull Async<?> async, @NonNull Throwable error) {
                            // Rendering the article failed; only log it
                            log.debug("Error encountered loading WebView. {}", error.getLocalizedMessage());
                        }
                    });
        } else if (!isConnected) {
            mView.showContent(ArticleDetailView.CONTENT_OFFLINE);
        }
    }

    public static class IntentFactory {
        public Intent create(String action, Uri data) {
            return new Intent(action, data);
        }
    }

    /**
     * Builder for {@link ArticleDetailPresenterImpl}
     */
    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        // Required
        final KnowledgeUIClientImpl mUIClient;
        final ArticleSummary mArticleSummary;
        final IntentFactory mIntentFactory;

        /**
         * Package-private; outside code obtains a Builder through the static builder methods.
         */
        Builder (@NonNull KnowledgeUIClientImpl uiClient, @NonNull ArticleSummary articleSummary, IntentFactory intentFactory) {
            mUIClient = uiClient;
            mArticleSummary = articleSummary;
            mIntentFactory = intentFactory;
        }

        /**
         * @return ArticleDetailPresenterImpl built with the Builder's options.
         */
        public ArticleDetailPresenter build() {
            return new ArticleDetailPresenterImpl(this);
        }
    }
}
