/*
 * Fills the expanded body of a data category with one row per article summary. It shows an
 * empty-state view when there are no articles and a show-more button when more can be loaded. The
 * presenter supplies the connection state and each article's image, and it receives article and
 * show-more clicks. setArticleList rebuilds every row each time it is called.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.ArticleList;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;

import java.util.List;

public class CategorySummaryViewHolder extends RecyclerView.ViewHolder {
    final View mCategoryIsEmpty;
    final LinearLayout mArticleSummaryListContainer;
    final View mShowMoreButtonContainer;

    final LayoutInflater mInflater;
    final HomePresenter mPresenter;

    private CategorySummaryViewHolder(View itemView,
                                      LayoutInflater inflater,
                                      HomePresenter presenter) {
        super(itemView);

        mCategoryIsEmpty = itemView.findViewById(R.id.knowledge_empty_category);
        mArticleSummaryListContainer =
                (LinearLayout) itemView.findViewById(R.id.knowledge_category_article_summary_list);
        mShowMoreButtonContainer = itemView.findViewById(R.id.knowledge_category_show_more_container);


        mInflater = inflater;
        mPresenter = presenter;

    }

    public static CategorySummaryViewHolder create(View itemView,
                                                   LayoutInflater inflater,
                                                   HomePresenter Presenter) {
        return new CategorySummaryViewHolder(itemView,
                inflater,
                Presenter);
    }

    public void setArticleList(final DataCategoryInfo dataCategory,
                               final ArticleList list) {
        final List<ArticleSummary> articles = list.getArticles();
        final boolean categoryIsEmpty = articles.isEmpty();

        // Show more appears when more articles are cached, or when more exist remotely and the
        // presenter reports a connection. For example, offline with only remote articles left, the
        // button is hidden.
        final boolean showMoreArticlesSelection =
                list.hasMoreCached() || (mPresenter.isConnected() && list.hasMoreRemotely());

        // Exactly one of the empty notice and the article list is visible at a time.
        mCategoryIsEmpty.setVisibility(categoryIsEmpty ? View.VISIBLE : View.GONE);
        mArticleSummaryListContainer.setVisibility(categoryIsEmpty ? View.GONE : View.VISIBLE);

        mShowMoreButtonContainer.setVisibility(showMoreArticlesSelection?
                View.VISIBLE : View.GONE);

        // The listener is replaced on each bind, so a click reports the category currently shown.
        mShowMoreButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onShowMore(dataCategory);
            }
        });

        // Clears the rows from any previous bind first; without this, a reused holder would pile
        // up old articles.
        mArticleSummaryListContainer.removeAllViews();
        for (final ArticleSummary summary : articles) {
            // Inflated with attachToRoot false, so the container's layout parameters apply while
            // addView below does the attaching.
            final ArticleItemView articleItemView = (ArticleItemView) mInflater.inflate(R.layout.knowledge_article_item,
                    mArticleSummaryListContainer,
                    false);

            articleItemView.setArticleContent(summary, mPresenter.getImageForArticle(summary));
            // Each iteration captures its own final summary, so every row reports the article it
            // displays.
            articleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.onArticleSelected(summary);
                }
            });

            mArticleSummaryListContainer.addView(articleItemView);
        }
    }
}
