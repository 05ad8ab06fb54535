/*
 * Declares typed handles for the view_cart_comment layout, namely a CartCommentEditText, a loading
 * ProgressBar, a stroke View and a title TextView, plus static factories that inflate or bind that
 * layout. Each factory either supplies the default DataBindingComponent and forwards to another
 * overload, or hands the layout id to ViewDataBinding's inflateInternal or bind, whose result is
 * returned as this type.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCartCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.pelranex.checkout.CartCommentEditText comment;
    @NonNull
    public final android.widget.ProgressBar placeholderLoading;
    @NonNull
    public final android.view.View stroke;
    @NonNull
    public final android.widget.TextView title;
    /**
     * A concrete subclass resolves the four views and passes them in. _localFieldCount goes to
     * ViewDataBinding as the number of observation slots that subclass uses.
     */
    protected ViewCartCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelranex.checkout.CartCommentEditText comment
        , android.widget.ProgressBar placeholderLoading
        , android.view.View stroke
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.placeholderLoading = placeholderLoading;
        this.stroke = stroke;
        this.title = title;
    }
    /**
     * Fills in the default DataBindingComponent and forwards. attachToRoot decides whether the
     * inflated view is added to root, which may be null.
     */
    @NonNull
    public static ViewCartCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCartCommentBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_comment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ViewCartCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCartCommentBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_comment, null, false, component);
    }
    /**
     * Binds a view already inflated from view_cart_comment, using the default component.
     */
    public static ViewCartCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // bind with the layout id yields the binding object for that layout, cast here to this
        // type.
        return (ViewCartCommentBinding)bind(component, view, com.pelranex.R.layout.view_cart_comment);
    }
}
