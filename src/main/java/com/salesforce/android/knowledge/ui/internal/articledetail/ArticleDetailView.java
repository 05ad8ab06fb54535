package com.salesforce.android.knowledge.ui.internal.articledetail;

import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.knowledge.ui.KnowledgeUIClient;
import com.salesforce.android.knowledge.ui.internal.AbstractView;
import com.salesforce.android.knowledge.ui.internal.toolbar.ToolbarView;
import com.salesforce.android.service.common.utilities.control.Async;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A view to show detailed information about a single article.
 */
public interface ArticleDetailView extends AbstractView, ToolbarView {
    /**
     * These values are the states accepted by showContent; the Content annotation restricts
     * callers to them.
     */
    int CONTENT_LOADING = 0;
    int CONTENT_ARTICLE = 1;
    int CONTENT_EMPTY = 2;
    int CONTENT_ERROR = 3;
    int CONTENT_OFFLINE = 4;

    /**
     * CLASS retention keeps the constraint for lint checks without making it visible at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({
            CONTENT_LOADING,
            CONTENT_ARTICLE,
            CONTENT_EMPTY,
            CONTENT_ERROR,
            CONTENT_OFFLINE
    })
    @interface Content {
    }


    /**
     * Renders details of the selected article.
     *
     * @param uiClient       KnowledgeUIClient reference.
     * @param articleDetails to render.
     */
    Async<Void> showArticle(@NonNull KnowledgeUIClient uiClient, @NonNull ArticleDetails articleDetails);

    /**
     * Set the Title header of the view to the article title.
     *
     * @param articleTitle The article title
     */
    void setArticleTitle(@NonNull String articleTitle);

    /**
     * Set the Drawable image header of the view.
     */
    void setHeaderImage(@NonNull Drawable image);

    /**
     * Shows the current state of the article detail content.
     *
     * @param state {@link Content} Representing the state
     */
    void showContent(@Content int state);
}
