/*
 * Drives the category detail screen: it loads a short preview of articles and the child categories
 * of one data category, then maps the load state onto the view. onCreate starts both background
 * loads through two handlers, whose results are written into shared fields. On error or completion
 * each handler calls updateView, which does nothing until a view is attached through
 * onViewCreated. A view can come and go independently of the loads, so the fields keep the latest
 * results and are rendered again when a view attaches. User actions from the view are forwarded to
 * the client's navigator.
 */
package com.salesforce.android.knowledge.ui.internal.categorydetail;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.core.model.DataCategoryList;
import com.salesforce.android.knowledge.core.requests.ArticleListRequest;
import com.salesforce.android.knowledge.core.requests.DataCategoriesRequest;
import com.salesforce.android.knowledge.ui.KnowledgeUIAnalyticsEmit;
import com.salesforce.android.knowledge.ui.internal.AbstractHandler;
import com.salesforce.android.knowledge.ui.internal.client.KnowledgeUIClientImpl;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.knowledge.ui.internal.models.Models;
import com.salesforce.android.service.common.utilities.control.Async;

import java.util.LinkedList;
import java.util.List;

public class CategoryDetailPresenterImpl implements CategoryDetailPresenter {

    final KnowledgeUIClientImpl mUIClient;
    final DataCategoryInfo mDataCategory;

    final ArticleListHandler mArticleListHandler = new ArticleListHandler();
    final CategoryListHandler mCategoryListHandler = new CategoryListHandler();

    /**
     * Null when no view is attached; onViewDestroyed clears it only for the view that was set, so
     * a late callback from an older view does not detach a newer one.
     */
    CategoryDetailView mView;
    /**
     * Replaced wholesale by the handler's result rather than appended to.
     */
    List<ArticleSummary> mArticleList = new LinkedList<>();
    List<DataCategoryInfo> mCategoryList = new LinkedList<>();
    boolean mHasMoreArticles = false;

    /**
     * Page size for the article request, so the preview shows at most three articles before any
     * show-more row.
     */
    private static final int sNumberOfArticles = 3;

    private CategoryDetailPresenterImpl(@NonNull KnowledgeUIClientImpl client, @NonNull DataCategoryInfo dataCategory) {
        mUIClient = client;
        mDataCategory = dataCategory;
    }

    public static CategoryDetailPresenter create(@NonNull KnowledgeUIClientImpl client, @NonNull DataCategoryInfo category) {
        return new CategoryDetailPresenterImpl(client, category);
    }

    @Override
    public void onCreate() {
        // Emitted before either load starts.
        KnowledgeUIAnalyticsEmit.userSelectCategoryDetail(mDataCategory.getLabel(), mDataCategory.getName());
        mArticleListHandler.onCreate();
        mCategoryListHandler.onCreate();
    }

    @Override
    public void onViewCreated(@NonNull CategoryDetailView view) {
        mView = view;
        setHeaderContent(view);
        // Renders here any loads that finished before a view was attached.
        updateView();
    }

    @Override
    public void onViewDestroyed(@NonNull CategoryDetailView view) {
        if (view == mView) {
            mView = null;
        }
    }

    @Override
    public void onDestroy() {
        mArticleListHandler.onDestroy();
        mCategoryListHandler.onDestroy();
    }

    @Override
    public void onArticleSelected(@NonNull ArticleSummary article) {
        mUIClient.getNavigator().launchArticleDetail(article);
    }

    @Override
    public void onShowMoreArticles() {
        mUIClient.getNavigator().launchArticleList(mDataCategory);
    }

    @Override
    public void onChildCategorySelected(DataCategoryInfo category) {
        // A child with sub-categories opens another category detail; a leaf opens its article
        // list.
        if (category.getNumSubCategories() > 0) {
            mUIClient.getNavigator().launchCategoryDetail(category);
        } else {
            mUIClient.getNavigator().launchArticleList(category);
        }
    }

    @Override
    public Drawable getDrawableForArticle(ArticleSummary summary) {
        // Takes the context from the attached view, so a view must be set when this is called.
        return mUIClient.getImageProvider().getImageForArticle(mView.getContext(), summary);
    }

    @Override
    public void onSearchPressed() {
        mUIClient.getNavigator().launchSearch();
    }

    @Override
    public void onBackPressed() {
        mUIClient.getNavigator().navigateBack();
    }

    private void setHeaderContent(@NonNull CategoryDetailView view) {
        view.setHeaderText(mDataCategory.getLabel());
        view.setWillReturnToHome(mUIClient.getNavigator().willReturnToHome());
        Drawable drawable = mDataCategory.getDrawable(view.getContext());
        // Without an image, the view's header image is left as it is.
        if (drawable != null) {
            view.setHeaderImage(drawable);
        }
    }

    void updateView() {
        if (mView == null) {
            // Nothing to do.
            return;
        }

        // Loading counts as complete only when both handlers are; a failure in either one counts
        // as failure.
        boolean isComplete = mArticleListHandler.isComplete() && mCategoryListHandler.isComplete();
        boolean hasFailed = mArticleListHandler.hasFailed() || mCategoryListHandler.hasFailed();
        boolean isEmpty = mArticleList.isEmpty() && mCategoryList.isEmpty();

        // Content states: 1 = content, 2 = empty, 3 = error
        if (hasFailed) {
            // Failure wins over any partial data. Otherwise the empty state appears only after
            // both loads finish, and content appears as soon as either list has items; while loads
            // are pending with nothing yet, the view is left unchanged. E.g. three articles loaded
            // with categories still pending shows the articles at once.
            mView.showContent(3);
            KnowledgeUIAnalyticsEmit.responseLoadedCategoryDetailView(mDataCategory.getLabel(), mDataCategory.getName());
        } else if (isEmpty && isComplete) {
            mView.showContent(2);
            KnowledgeUIAnalyticsEmit.responseLoadedCategoryDetailView(mDataCategory.getLabel(), mDataCategory.getName());
        } else if (!isEmpty){
            mView.setCategoryDetail(mArticleList, mCategoryList, mHasMoreArticles);
            mView.showContent(1);
            KnowledgeUIAnalyticsEmit.responseLoadedCategoryDetailView(mDataCategory.getLabel(), mDataCategory.getName());
        }
    }

    private class CategoryListHandler extends AbstractHandler<DataCategoryList> {
        @Override
        public Async<DataCategoryList> createAsync() {
            // Requests the children of this category within the configured group; cached results
            // are asked for only when a view is attached and the client reports no connection.
            return DataCategoriesRequest.builder(mUIClient.getConfiguration().getDataCategoryGroupName(), mDataCategory.getName())
                    .returnCachedResults(mView != null && !mUIClient.isConnected(mView.getContext()))
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleResult(Async<?> async, DataCategoryList result) {
            // Children get the parent's color through Models.constantColor and the client's image
            // provider; the view is refreshed later from handleComplete, not here.
            mCategoryList = Models.dataCategoriesFrom(result.getDataCategories(),
                    Models.constantColor(mDataCategory.getColor()),
                    mUIClient.getImageProvider());
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            updateView();
        }

        @Override
        public void handleComplete(Async<?> async) {
            updateView();
        }
    }

    private class ArticleListHandler extends AbstractHandler<ArticleList> {

        @Override
        public Async<ArticleList> createAsync() {
            // Uses the same cache rule as the category request, with the page size capping the
            // preview.
            return ArticleListRequest.builder()
                    .returnCachedResults(mView != null && !mUIClient.isConnected(mView.getContext()))
                    .dataCategory(mUIClient.getConfiguration().getDataCategoryGroupName(), mDataCategory.getName())
                    .queryMethod(1)
                    .pageSize(sNumberOfArticles)
                    .submit(mUIClient.getKnowledgeCoreClient());
        }

        @Override
        public void handleResult(Async<?> async, ArticleList result) {
            mArticleList = result.getArticles();
            // && binds before ||, so this is true when more articles are cached, or when a view is
            // attached, the device is connected and the server has more. Offline, only cached
            // extras count.
            mHasMoreArticles = result.hasMoreCached() || mView != null && mUIClient.isConnected(mView.getContext()) && result.hasMoreRemotely();
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            // Both handlers share updateView, so whichever finishes last sets the final state.
            updateView();
        }

        @Override
        public void handleComplete(Async<?> async) {
            updateView();
        }
    }
}
