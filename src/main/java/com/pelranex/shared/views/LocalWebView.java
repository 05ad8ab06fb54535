/*
 * Renders the text held in the view through loadDataWithBaseURL, wrapped in a style element when a
 * style is set. Each setter stores its value and re-renders the whole page.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * Shows an HTML text held by the app (for example a recipe's preparation steps) without loading
 * anything from the network; a null text shows an empty page. A style given with setStyle (CSS,
 * which may name the app's asset fonts) applies to the text, whichever of the two comes first.
 */
public class LocalWebView extends WebView {
    /**
     * Base URL of the page, so relative URLs in the CSS or HTML, such as font files, resolve
     * against the app's assets.
     */
    private static final String ASSETS = "file:///android_asset/";

    private String style = "";
    @Nullable
    private String text;

    public LocalWebView(Context context) {
        super(context);
    }

    public LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(@Nullable String html) {
        text = html;
        render();
    }

    public void setStyle(String css) {
        style = css;
        render();
    }

    private void render() {
        String body = text != null ? text : "";
        // An empty style adds no style element. Otherwise the text "<p>Mix</p>" with the style
        // "p{color:red}" gives "<style>p{color:red}</style><p>Mix</p>".
        String page = style.isEmpty() ? body : "<style>" + style + "</style>" + body;
        loadDataWithBaseURL(ASSETS, page, "text/html", "UTF-8", null);
    }
}
