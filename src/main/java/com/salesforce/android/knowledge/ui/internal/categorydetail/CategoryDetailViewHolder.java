/*
 * Binds the rows of the category detail list and turns their clicks into presenter calls. Each
 * holder keeps the presenter and, after setItem, the row's item; setItem stores the item and then
 * calls bind, which subclasses override to draw it. Article and Category rows show and report
 * their item, the show-more row asks the presenter for more articles, and the header row only
 * shows its inflated layout.
 */
package com.salesforce.android.knowledge.ui.internal.categorydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;

/**
 * Base class for the viewholder helpers for the CategoryDetailList
 * This is where the view holder binds the content of the view
 */
public abstract class CategoryDetailViewHolder<T> extends RecyclerView.ViewHolder {

    private final CategoryDetailPresenter mPresenter;
    /**
     * Set by setItem and null before the first call; for Void-typed rows it can only ever be null,
     * since Void has no instances.
     */
    @Nullable
    T mItem;

    static Article forArticle(@NonNull CategoryDetailPresenter presenter,
                                              @NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The cast needs the knowledge_article_item layout root to be an ArticleItemView;
        // Article's bind casts itemView back to that type.
        final ArticleItemView view = (ArticleItemView)inflater.inflate(R.layout.knowledge_article_item, parent, false);
        return new Article(presenter, view);
    }

    static Category forDataCategory(@NonNull CategoryDetailPresenter presenter,
                                    @NonNull LayoutInflater inflater,
                                    @NonNull ViewGroup parent) {
        final View itemView = inflater.inflate(R.layout.knowledge_cd_category_item, parent, false);
        return new Category(presenter, itemView);
    }

    @SuppressWarnings("WeakerAccess")
    public CategoryDetailViewHolder(@NonNull CategoryDetailPresenter presenter, @NonNull View itemView) {
        super(itemView);
        mPresenter = presenter;

    }

    @NonNull
    CategoryDetailPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Storing before bind lets bind read the new item through getItem.
     */
    void setItem(@NonNull T item) {
        mItem = item;
        bind();
    }

    @Nullable
    T getItem() {
        return mItem;
    }

    /**
     * Left empty for rows with nothing to draw, such as the show-more and header rows.
     */
    public void bind() {
        // No Op
    }

    /**
     * Holder for the Article List Item
     */
    static class Article extends CategoryDetailViewHolder<ArticleSummary> implements View.OnClickListener {
        Article(@NonNull CategoryDetailPresenter presenter, @NonNull ArticleItemView view) {
            super(presenter, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bind() {
            // Fetches the image through the presenter on every bind, so a recycled holder shows
            // the image for its new article.
            ArticleSummary summary = getItem();
            ((ArticleItemView)itemView).setArticleContent(summary, getPresenter().getDrawableForArticle(summary));
        }

        @Override
        public void onClick(View view) {
            // Reports whichever item was bound last, so a recycled row reports its current
            // article.
            getPresenter().onArticleSelected(getItem());
        }
    }

    static class MoreArticles extends CategoryDetailViewHolder<Void> implements View.OnClickListener {
        public MoreArticles(final @NonNull CategoryDetailPresenter presenter, final @NonNull View itemView) {
            super(presenter, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            getPresenter().onShowMoreArticles();
        }
    }

    static class SubCategories extends CategoryDetailViewHolder<Void> {
        public SubCategories(final @NonNull CategoryDetailPresenter presenter, @NonNull View view) {
            super(presenter, view);
        }
    }

    static class Category extends CategoryDetailViewHolder<DataCategoryInfo> implements View.OnClickListener {
        public Category(@NonNull final CategoryDetailPresenter presenter, @NonNull final View itemView) {
            super(presenter, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind() {
            DataCategoryInfo category = getItem();
            // Looks up the label view on every bind instead of keeping a reference to it.
            TextView view = itemView.findViewById(R.id.knowledge_category_category_label);
            view.setText(category.getLabel());
        }

        @Override
        public void onClick(View view) {
            // The presenter picks between another category detail and an article list based on the
            // child's sub-category count.
            getPresenter().onChildCategorySelected(getItem());
        }
    }
}
