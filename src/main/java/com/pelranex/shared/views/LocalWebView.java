package com.pelranex.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * Shows an HTML text held by the app (for example a recipe's preparation steps) without loading
 * anything from the network; a null text shows an empty page.
 */
public class LocalWebView extends WebView {

    public LocalWebView(Context context) {
        super(context);
    }

    public LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(@Nullable String html) {
        loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
    }
}
