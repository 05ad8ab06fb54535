/*
 * Gives typed access to the toolbar, WebView and loading ProgressBar of activity_web_browser,
 * along with the static methods that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_web_browser, and every bind overload ends
 * in ViewDataBinding.bind. The returned subclass sets the three final fields once in its
 * constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_web_browser layout: one field for each view with an id, in name order.
 */
public abstract class ActivityWebBrowserBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.webkit.WebView webview;
    /**
     * Because this field is final, the same ProgressBar instance is kept for the whole life of the
     * binding.
     */
    @NonNull
    public final android.widget.ProgressBar webviewLoadingIndicator;


    /**
     * Arguments must come in field-name order: toolbar, then webview, then
     * webviewLoadingIndicator.
     */
    protected ActivityWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.webkit.WebView webview
        , android.widget.ProgressBar webviewLoadingIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
        this.webviewLoadingIndicator = webviewLoadingIndicator;
    }

    @NonNull
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload lets a caller pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; a null root leaves it detached, and
        // root's layout params are not applied.
        return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_web_browser, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the returned root to a hierarchy.
        return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_web_browser, null, false, component);
    }
    public static ActivityWebBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_web_browser tree; the result of
        // ViewDataBinding.bind is cast to this type.
        return (ActivityWebBrowserBinding)bind(component, view, com.pelranex.R.layout.activity_web_browser);
    }
}
