package com.salesforce.android.knowledge.ui.internal.articlelist;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.core.requests.ArticleListRequest;
import com.salesforce.android.knowledge.ui.KnowledgeUIAnalyticsEmit;
import com.salesforce.android.knowledge.ui.internal.AbstractHandler;
import com.salesforce.android.knowledge.ui.internal.client.KnowledgeUIClientImpl;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.service.common.utilities.control.Async;

import java.util.ArrayList;
import java.util.List;

/**
 * ArticleListPresenterImpl provides an implementation of {@link ArticleListPresenter} and provides
 * internal methods for the view.
 */
public class ArticleListPresenterImpl implements ArticleListPresenter {
    /**
     * Each request asks for this many articles, so page n covers articles (n-1)*10+1 to n*10; page
     * 3 covers 21 to 30.
     */
    private static final int PAGE_SIZE = 10;

    ArticleListView mView;

    final KnowledgeUIClientImpl mUIClient;
    final DataCategoryInfo mDataCategory;

    /**
     * The list of currently visible articles.
     */
    List<ArticleSummary> mArticles = new ArrayList<>();

    /**
     * The current page number, starting from 1.
     */
    int mPageNumber = 1;

    /**
     * The handler for maintaining the current state of the request to get
     * a list of articles.
     */
    private ArticleListHandler mArticleListHandler = new ArticleListHandler(mPageNumber);

    /**
     * Whether there is another page of results that may be loaded or not.
     */
    boolean mHasMorePages;

    /**
     * Whether we should load the next page of results as soon as the current request finishes.
     */
    boolean mLoadMoreWhenComplete;


    private ArticleListPresenterImpl(KnowledgeUIClientImpl uiClient, DataCategoryInfo dataCategory) {
        mUIClient = uiClient;
        mDataCategory = dataCategory;
    }

    /**
     * Constructs a new {@link ArticleListPresenterImpl} with the provided parameters.
     *
     * @param uiClient Interface for building a Knowledge SDK presentation layer within the Android SDK
     * @param dataCategory Data category of this article list page.
     *
     * @return a new ArticleListPresenterImpl
     */
    public static ArticleListPresenterImpl create(@NonNull KnowledgeUIClientImpl uiClient, @NonNull DataCategoryInfo dataCategory) {
        return new ArticleListPresenterImpl(uiClient, dataCategory);
    }

    @Override
    public void onCreate() {
        KnowledgeUIAnalyticsEmit.userSelectArticleList(mDataCategory.getLabel(), mDataCategory.getName());
    }

    @Override
    public void onViewCreated(@NonNull ArticleListView view) {
        mView = view;
        mView.setHeaderImage(mDataCategory.getDrawable(view.getContext()));
        mView.setHeaderText(mDataCategory.getLabel());
        // The view receives the same list instance, so later add() calls show up after refresh
        // without passing it again.
        mView.setArticles(mArticles);
        mView.setHasMoreArticles(mHasMorePages);
        mView.setWillReturnToHome(mUIClient.getNavigator().willReturnToHome());
        // Restarts the current page's request; results merge through add(), so replays do not
        // duplicate articles.
        mArticleListHandler.onCreate();

    }

    @Override
    public void onViewDestroyed(@NonNull ArticleListView view) {
        if (view == mView) {
            mView = null;
        }
    }

    @Override
    public void onDestroy() {
        mArticleListHandler.onDestroy();
        // Clears the shared list the view holds, so refreshing shows an empty list.
        mArticles.clear();
        if (mView != null) {
            mView.refresh();
        }
    }

    @Override
    public void onArticleSelected(@NonNull ArticleSummary articleSummary) {
        mUIClient.getNavigator().launchArticleDetail(articleSummary);
    }

    @Override
    public void onShowMoreArticles() {
        // Only one page request runs at a time; a request made while busy is queued and replayed
        // on completion.
        if (!mArticleListHandler.inProgress()) {
            KnowledgeUIAnalyticsEmit.userShowMoreArticles(mDataCategory.getLabel(), mDataCategory.getName());
            mPageNumber++;
            // The old handler is replaced without onDestroy, so it stays attached to its finished
            // async.
            mArticleListHandler = new ArticleListHandler(mPageNumber);
            mArticleListHandler.onCreate();
        } else {
            mLoadMoreWhenComplete = true;
        }
    }

    @Override
    public void onSearchPressed() {
        // Launch search
        mUIClient.getNavigator().launchSearch();
    }

    @Override
    public void onBackPressed() {
        mUIClient.getNavigator().navigateBack();
    }

    /**
     * Return the best Drawable for a given article.
     * @param summary ArticleSummary to fetch drawable for.
     * @return {@link Drawable}
     */
    @Override
    @Nullable
    public Drawable getDrawableForArticle(@NonNull ArticleSummary summary) {
        if (mView != null) {
            return mUIClient.getImageProvider().getImageForArticle(mView.getContext(), summary);
        }
        return null;
    }

    @MainThread
    void updateView() {
        if (mView == null) {
            return;
        }

        boolean hasFailed = mArticleListHandler.hasFailed();
        boolean isEmpty = mArticles.isEmpty();

        // Content states: 3 = error, 2 = empty, 1 = articles
        if (hasFailed) {
            mView.showContent(3);
        } else if (isEmpty) {
            mView.showContent(2);
        } else {
            mView.showContent(1);
        }
    }

    /**
     * Inserts or updates a provided List of {@link ArticleSummary} into the current list of
     * visible Articles.
     *
     * @param articles newly retrieved articles.
     */
    void add(List<ArticleSummary> articles) {
        for (ArticleSummary article : articles) {
            // Relies on ArticleSummary equality: an equal article replaces the entry in place,
            // keeping its position, while new ones are appended.
            if (mArticles.contains(article)) {
                int index = mArticles.indexOf(article);
                mArticles.set(index, article);
            } else {
                mArticles.add(article);
            }
        }
    }

    private class ArticleListHandler extends AbstractHandler<ArticleList> {

        private final int mPageNum;

        ArticleListHandler(int pageNum) {
            mPageNum = pageNum;
        }

        @Override
        public Async<ArticleList> createAsync() {
            // If we have a view and are offline we need to request cache
            final boolean returnCache = mView != null && !mUIClient.isConnected(mView.getContext());
            return ArticleListRequest.builder()
                    .returnCachedResults(returnCache)
                    .dataCategory(mUIClient.getConfiguration().getDataCategoryGroupName(), mDataCategory.getName())
                    .queryMethod(1)
                    .pageSize(PAGE_SIZE)
                    .pageNumber(mPageNum)
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleError(@NonNull Async<?> operation, @NonNull Throwable error) {
            updateView();
        }

        @Override
        public void handleResult(@NonNull Async<?> operation, @NonNull ArticleList result) {
            add(result.getArticles());

            // More pages exist if the cache or (when online) the server has more, and this page wasn't empty
            mHasMorePages = (result.hasMoreCached() || (mView != null &&  mUIClient.isConnected(mView.getContext()) && result.hasMoreRemotely()))
                    && !result.getArticles().isEmpty();

            if (mView != null) {
                mView.setHasMoreArticles(mHasMorePages);
                mView.refresh();
            }
            updateView();
        }

        @Override
        public void handleComplete(Async<?> operation) {
            emitLoadAnalytics();

            // Cleared before the call so the replayed request, which finds this handler no longer
            // in progress, starts the next page instead of queueing again.
            if (mLoadMoreWhenComplete) {
                mLoadMoreWhenComplete = false;
                onShowMoreArticles();
            }
            updateView();
        }

        private void emitLoadAnalytics() {
            // Page 1 is reported as the initial list load; every later page as a load-more event.
            if (mPageNum == 1) {
                KnowledgeUIAnalyticsEmit.responseLoadedArticleListView(mDataCategory.getLabel(), mDataCategory.getName());
            } else {
                KnowledgeUIAnalyticsEmit.responseLoadedMoreArticles(mDataCategory.getLabel(), mDataCategory.getName());
            }
        }
    }
}
