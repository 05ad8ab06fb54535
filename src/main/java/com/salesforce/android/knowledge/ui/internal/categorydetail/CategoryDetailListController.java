/*
 * Lays out one flat RecyclerView list from two data sets: article summaries first, then an
 * optional show-more row, then a sub-category header and the data categories. The presenter's data
 * arrive through setArticles, setHasMoreArticles and setDataCategories, each of which notifies the
 * adapter. getItemCount, getItemViewType and onBindViewHolder then map each position back to a row
 * type and, for data rows, to an index in one of the two lists. onCreateViewHolder builds the
 * matching holder class for each type, and hands the presenter to every holder so clicks go back
 * to it.
 */
package com.salesforce.android.knowledge.ui.internal.categorydetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.knowledge.ui.internal.util.ListController;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for the Category Detail List
 */

public class CategoryDetailListController extends ListController<RecyclerView.ViewHolder> {

    /**
     * Handed to every view holder, so row clicks and article images are served by the presenter.
     */
    private final CategoryDetailPresenter mPresenter;

    // ViewTypes
    static final int TYPE_ARTICLE = 0;
    static final int TYPE_SHOW_MORE_ARTICLES = 1;
    static final int TYPE_SUB_CATEGORY_HEADER = 2;
    static final int TYPE_DATA_CATEGORY = 3;

    /**
     * While true, one show-more row sits right after the articles; only setHasMoreArticles changes
     * it, so the adapter is told about that row.
     */
    private boolean mHasMoreArticles = false;

    // Data
    @NonNull
    private final List<ArticleSummary> mArticleSummaries = new ArrayList<>();
    /**
     * Rows after the header; the header counts as a row only while this list is non-empty.
     */
    private final List<DataCategoryInfo> mDataCategories = new ArrayList<>();

    private CategoryDetailListController(@NonNull CategoryDetailPresenter presenter) {
        mPresenter = presenter;
    }

    private CategoryDetailListController(@NonNull CategoryDetailPresenter presenter, @Nullable Adapter<RecyclerView.ViewHolder> adapter) {
        super(adapter);
        mPresenter = presenter;
    }

    static CategoryDetailListController create(@NonNull CategoryDetailPresenter presenter) {
        return new CategoryDetailListController(presenter);
    }

    static CategoryDetailListController create(@NonNull CategoryDetailPresenter presenter, @Nullable Adapter<RecyclerView.ViewHolder> adapter) {
        return new CategoryDetailListController(presenter, adapter);
    }

    /**
     * @param articles the {@link List<ArticleSummary>} to display.
     *
     * This sets the articles.  Note: it clears the old data.
     */
    void setArticles(@NonNull List<ArticleSummary> articles) {
        // Replacing the whole list and calling notifyDataSetChanged redraws every row, because the
        // show-more row, header and categories all shift with the article count.
        mArticleSummaries.clear();
        mArticleSummaries.addAll(articles);
        getAdapter().notifyDataSetChanged();
    }

    void setHasMoreArticles(boolean hasMoreArticles) {
        // Notifies only on a real change of state, so repeated calls with the same value do
        // nothing. The show-more row sits at the position equal to the article count, e.g.
        // position 3 after three articles.
        if (mHasMoreArticles && !hasMoreArticles) {
            // Have more now, but no longer
            mHasMoreArticles = false;
            getAdapter().notifyItemRangeRemoved(mArticleSummaries.size(), 1);
        } else if (!mHasMoreArticles && hasMoreArticles) {
            mHasMoreArticles = true;
            getAdapter().notifyItemRangeInserted(mArticleSummaries.size(), 1);
        }
    }

    void setDataCategories(@NonNull List<DataCategoryInfo> categories) {
        // As a result, the header and old categories stay when an empty list arrives; this method
        // never empties the category list.
        if (categories.size() == 0) {
            // Keep the current categories when the new list is empty
            return;
        }
        mDataCategories.clear();
        mDataCategories.addAll(categories);
        getAdapter().notifyDataSetChanged();
    }

    boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type gets the holder class that onBindViewHolder later casts to, so the two
        // switches must stay in step.
        switch(viewType) {
            case TYPE_ARTICLE:
                return CategoryDetailViewHolder.forArticle(mPresenter, inflater, parent);
            case TYPE_SHOW_MORE_ARTICLES:
                return new CategoryDetailViewHolder.MoreArticles(mPresenter, inflater.inflate(R.layout.knowledge_cd_showmore_item, parent, false));
            case TYPE_SUB_CATEGORY_HEADER:
                return new CategoryDetailViewHolder.SubCategories(mPresenter, inflater.inflate(R.layout.knowledge_cd_category_header, parent, false));
            case TYPE_DATA_CATEGORY:
                return CategoryDetailViewHolder.forDataCategory(mPresenter, inflater, parent);
            default:
                throw new IllegalArgumentException("Unknown viewType");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions run: articles, then show-more if present, then the header, then categories.
        // With 3 articles and more available, 0-2 are articles, 3 is show-more, 4 is the header
        // and 5 onward are categories; without more, the header is at 3. && binds before ||, so n
        // + 1 is the header only when show-more exists.
        if (position < mArticleSummaries.size()) {
            // Articles
            return TYPE_ARTICLE;
        } else if (position == mArticleSummaries.size() && mHasMoreArticles) {
            // More articles
            return TYPE_SHOW_MORE_ARTICLES;
        } else if (position == mArticleSummaries.size() ||
                position == mArticleSummaries.size() + 1 && mHasMoreArticles) {
            // Sub-categories title
            return TYPE_SUB_CATEGORY_HEADER;
        } else {
            // Sub-categories
            return TYPE_DATA_CATEGORY;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Show-more and header rows carry no item, so only article and category rows are bound.
        switch(getItemViewType(position)) {
            case TYPE_ARTICLE:
                ((CategoryDetailViewHolder.Article) holder).setItem(mArticleSummaries.get(position));
                break;
            // Category rows are offset by the rows before them; with 3 articles and show-more,
            // position 5 maps to category index 0.
            case TYPE_DATA_CATEGORY:
                ((CategoryDetailViewHolder.Category) holder).setItem(mDataCategories.get(position - getCategoryListStartPosition()));
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Counts the data rows, then adds one for the show-more row and one for the header, the
        // header only when there are categories. For 3 articles, show-more and 2 categories this
        // gives 3 + 2 + 1 + 1 = 7.
        int count = mArticleSummaries.size() + mDataCategories.size();
        if (mHasMoreArticles) {
            count++;
        }
        if (mDataCategories.size() > 0) {
            count++;
        }
        return count;
    }

    private int getCategoryListStartPosition() {
        // The first category is just after the header: the article count plus one, or plus two
        // when a show-more row sits in between.
        return mHasMoreArticles ? mArticleSummaries.size() + 2 : mArticleSummaries.size() + 1;
    }
}
