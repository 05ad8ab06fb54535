/*
 * Drives the knowledge home screen by chaining loads: attaching the view starts the group handler,
 * its completion starts the category handler, and that handler's completion creates one
 * article-list handler per loaded category. Results land in shared fields (mDataCategories,
 * mArticleListMap), and updateView reads them together with the handlers' failure flags and
 * connectivity to decide what the view shows. Header taps keep at most one category expanded,
 * tracked in mExpandedCategory. Navigation, search and close are delegated to the UI client.
 * Instances are made through the Builder, which insists on a color calculator.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.core.model.DataCategoryGroup;
import com.salesforce.android.knowledge.core.model.DataCategoryList;
import com.salesforce.android.knowledge.core.model.DataCategorySummary;
import com.salesforce.android.knowledge.core.requests.ArticleListRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoriesRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoryGroupRequest;
import com.salesforce.android.knowledge.ui.KnowledgeUIAnalyticsEmit;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.AbstractHandler;
import com.salesforce.android.knowledge.ui.internal.client.KnowledgeUIClientImpl;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.knowledge.ui.internal.models.EmptyArticleList;
import com.salesforce.android.knowledge.ui.internal.models.Models;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePresenterImpl implements HomePresenter {
    /**
     * Gradient size and range handed to the ColorCalculator built in Builder.baseColorFromContext,
     * together with the brand primary color.
     */
    private static final int GRADIENT_SIZE = 10;
    private static final int GRADIENT_RANGE = 8;
    protected static final ServiceLogger log = ServiceLogging.getLogger(HomePresenterImpl.class);

    HomeView mView;
    DataCategoryGroupHandler mDataCategoryGroupHandler = new DataCategoryGroupHandler();
    DataCategoryHandler mDataCategoryHandler = new DataCategoryHandler();
    /**
     * Every article handler created in DataCategoryHandler.handleComplete is kept here so that
     * onViewDestroyed can call onDestroy on each of them.
     */
    final Set<ArticleListHandler> mArticleHandlers = new HashSet<>();
    /**
     * Filled by ArticleListHandler with the fetched list, or an EmptyArticleList on error; a
     * category whose request has not finished has no entry, so get returns null and that null is
     * passed to expandCategory.
     */
    final Map<DataCategoryInfo, ArticleList> mArticleListMap = new HashMap<>();
    List<DataCategoryInfo> mDataCategories = new ArrayList<>();
    /**
     * Null when nothing is expanded; compared by reference, so another DataCategoryInfo instance
     * with the same data does not count as expanded.
     */
    DataCategoryInfo mExpandedCategory;

    final KnowledgeUIClientImpl mUIClient;
    final String mRootDataCategoryName;
    final ColorCalculator mColorCalculator;

    HomePresenterImpl(Builder builder) {
        mUIClient = builder.mUIClient;
        mRootDataCategoryName = builder.mRootDataCategoryName;
        mColorCalculator = builder.mColorCalculator;
    }

    public static Builder builder(KnowledgeUIClientImpl client, String rootDataCategoryName) {
        return new Builder(client, rootDataCategoryName);
    }

    @Override
    public void onCreate() {
        KnowledgeUIAnalyticsEmit.userLaunch();
    }

    @Override
    public void onViewCreated(HomeView view) {
        // The view is stored before the group handler starts because the handlers' createAsync
        // reads mView to decide whether to ask for cached results.
        mView = view;
        mDataCategoryGroupHandler.onCreate();
        KnowledgeUIAnalyticsEmit.responseLoadedSupportHomeView(
                mUIClient.getConfiguration().getDataCategoryGroupName(),
                mRootDataCategoryName);
    }

    @Override
    public void onViewDestroyed(HomeView view) {
        // With mView null, updateView returns at once, isConnected reports false, and later
        // requests are built with returnCachedResults(false).
        mView = null;
        mDataCategoryHandler.onDestroy();

        for (ArticleListHandler h: mArticleHandlers) {
            h.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onArticleSelected(ArticleSummary article) {
        mUIClient.getNavigator().launchArticleDetail(article);
    }

    @Override
    public void onCloseClicked() {
        mUIClient.closeUI();
    }

    @Override
    public void onSearchClicked() {
        mUIClient.getNavigator().launchSearch();
    }

    @Override
    public void onDataCategorySelected(DataCategoryInfo info) {
        KnowledgeUIAnalyticsEmit.userSelectCategoryHeader(info.getLabel(), info.getName());

        // Reference check: tapping the header that is already expanded collapses it and leaves no
        // category expanded.
        if (info == mExpandedCategory) {
            // Collapse it
            mView.collapseCategory(info);
            mExpandedCategory = null;
            KnowledgeUIAnalyticsEmit.responseCollapsedCategoryHeader(info.getLabel(), info.getName());
        }
        else {
            // first collapse anything else
            if (mExpandedCategory != null) {
                // The previously expanded header is collapsed first, which keeps at most one
                // category open.
                mView.collapseCategory(mExpandedCategory);
                KnowledgeUIAnalyticsEmit.responseCollapsedCategoryHeader(
                        mExpandedCategory.getLabel(),
                        mExpandedCategory.getName());
            }

            // Can be null if that category's article request has not yet produced a result or an
            // error.
            ArticleList list = mArticleListMap.get(info);
            mView.expandCategory(info, list);
            mExpandedCategory = info;
            KnowledgeUIAnalyticsEmit.responseExpandedCategoryHeader(info.getLabel(), info.getName());
        }
    }

    @Override
    public void onShowMore(DataCategoryInfo info) {
        // Categories with sub-categories open the category detail, others the article list
        if (info.getNumSubCategories() > 0) {
            mUIClient.getNavigator().launchCategoryDetail(info);
        }
        else {
            mUIClient.getNavigator().launchArticleList(info);
        }
    }

    @Override
    public boolean isConnected() {
        // Returns false without asking the client when no view is attached.
        return mView != null && mUIClient.isConnected(mView.getContext());
    }

    @Override
    public boolean isCategoryExpanded(DataCategoryInfo info) {
        return info == mExpandedCategory;
    }

    @Override
    public Drawable getImageForArticle(ArticleSummary articleSummary) {
        return mUIClient.getImageProvider().getImageForArticle(mView.getContext(), articleSummary);
    }

    /**
     * Chooses a screen from three inputs. For example, a failed group or category request with no
     * categories gives content 3 when online and 4 when offline, while any loaded categories give
     * content 1 whatever the failure flags are. Failed is false with no categories, as while still
     * loading, matches no branch and leaves the view as it is.
     */
    void updateView() {
        if (mView == null) {
            return;
        }
        boolean online = isConnected();
        // Counts as failed if either the group handler or the category handler reports a failure;
        // article-list failures are not considered.
        boolean haveFailed = mDataCategoryGroupHandler.hasFailed() || mDataCategoryHandler.hasFailed();

        if (haveFailed && mDataCategories.isEmpty() && online) {
            mView.showContent(3);
            KnowledgeUIAnalyticsEmit.responseLaunched();
        }
        else if (haveFailed && mDataCategories.isEmpty() && !online) {
            mView.showContent(4);
            KnowledgeUIAnalyticsEmit.responseLaunched();
        }
        else if (mDataCategories.isEmpty() == false) {
            mView.setDataCategorySummaries(mDataCategories);
            mView.showContent(1);

            // Re-applies the remembered expansion after the summaries are set, using whatever
            // article list has been cached by then.
            if (mExpandedCategory != null) {
                ArticleList list = mArticleListMap.get(mExpandedCategory);
                mView.expandCategory(mExpandedCategory, list);
            }
        }
    }

    static public class Builder {
        final KnowledgeUIClientImpl mUIClient;
        final String mRootDataCategoryName;
        ColorCalculator mColorCalculator;

        Builder(KnowledgeUIClientImpl client, String rootDataCategoryName) {
            mUIClient = client;
            mRootDataCategoryName = rootDataCategoryName;
        }

        /**
         * Reads the brand primary color from resources and builds the calculator with gradient
         * size 10 and range 8.
         */
        public Builder baseColorFromContext(Context context) {
            int baseColor = ContextCompat.getColor(context, R.color.salesforce_brand_primary);
            mColorCalculator = new ColorCalculator(baseColor, GRADIENT_SIZE, GRADIENT_RANGE);
            return this;
        }

        /**
         * Package-private way to supply a ready calculator in place of the context-derived one.
         */
        Builder colorCalculator(ColorCalculator colorCalculator) {
            mColorCalculator = colorCalculator;
            return this;
        }

        public HomePresenterImpl build() {
            // Either baseColorFromContext or colorCalculator must be called before build, or this
            // throws.
            if (mColorCalculator == null) {
                throw new IllegalStateException("Must supply a color calculator");
            }
            return new HomePresenterImpl(this);
        }
    }

    /**
     * Loads the categories under the root category name and, once complete, starts the
     * per-category article loads.
     */
    class DataCategoryHandler extends AbstractHandler<DataCategoryList> {
        @Override
        public Async<DataCategoryList> createAsync() {
            // Cached results are requested only when a view is attached and the client reports it
            // is offline.
            return DataCategoriesRequest.builder(
                    mUIClient.getConfiguration().getDataCategoryGroupName(),
                    mRootDataCategoryName
            )
                    .returnCachedResults(mView != null && !mUIClient.isConnected(mView.getContext()))
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            updateView();
        }

        @Override
        public void handleResult(Async<?> async, DataCategoryList result) {
            // Replaces the whole category list with models built from the raw categories, using
            // the color calculator and image provider.
            mDataCategories = Models.dataCategoriesFrom(
                    result.getDataCategories(),
                    mColorCalculator,
                    mUIClient.getImageProvider());
            updateView();
        }

        @Override
        public void handleComplete(Async<?> async) {
            // Kick off the APIs to load the top 3 in each category
            for (DataCategoryInfo info : mDataCategories) {
                // Each handler is started and kept in mArticleHandlers; if no categories were
                // loaded, no handlers are created.
                ArticleListHandler handler = new ArticleListHandler(info);
                handler.onCreate();
                mArticleHandlers.add(handler);
            }

            KnowledgeUIAnalyticsEmit.responseLaunched();
            updateView();
        }
    }

    /**
     * First step of the chain: its result is ignored and its completion starts the category load.
     */
    class DataCategoryGroupHandler extends AbstractHandler<DataCategoryGroup> {
        @Override
        public Async<DataCategoryGroup> createAsync() {
            return DataCategoryGroupRequest.builder(
                    mUIClient.getConfiguration().getDataCategoryGroupName())
                    .returnCachedResults(mView != null && !mUIClient.isConnected(mView.getContext()))
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            // A failure is logged and the view refreshed; updateView then sees hasFailed on this
            // handler.
            log.error(DataCategoryGroupHandler.class.getSimpleName(), "Error submitting DataCategoryGroupRequest", error);
            updateView();
        }

        @Override
        public void handleResult(Async<?> async, DataCategoryGroup result) {

        }

        @Override
        public void handleComplete(Async<?> async) {
            // Starts the category load only after the group request completes.
            mDataCategoryHandler.onCreate();
        }
    }

    /**
     * Fetches the first articles of one category and records them in mArticleListMap under that
     * category.
     */
    class ArticleListHandler extends AbstractHandler<ArticleList> {
        private final DataCategoryInfo mCategoryModel;

        ArticleListHandler(DataCategoryInfo categoryModel) {
            mCategoryModel = categoryModel;
        }

        @Override
        public Async<ArticleList> createAsync() {
            // Filters by the configured group and this category's name, with a page size of 3 to
            // match the three articles shown per category.
            return ArticleListRequest.builder()
                    .returnCachedResults(mView != null && !mUIClient.isConnected(mView.getContext()))
                    .dataCategory(
                            mUIClient.getConfiguration().getDataCategoryGroupName(),
                            mCategoryModel.getName())
                    .queryMethod(1)
                    .pageSize(3)
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            // An error still stores a list, so expanding this category passes an empty list rather
            // than null; neither this nor handleResult calls updateView.
            mArticleListMap.put(mCategoryModel, new EmptyArticleList());
        }

        @Override
        public void handleResult(Async<?> async, ArticleList result) {
            mArticleListMap.put(mCategoryModel, result);
        }

        @Override
        public void handleComplete(Async<?> async) {

        }
    }
}
