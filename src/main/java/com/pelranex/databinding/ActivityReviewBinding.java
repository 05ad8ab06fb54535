/*
 * Abstract base for the review layout's bindings. Subclasses resolve the views and pass them to
 * the constructor, which stores them in final public fields once. Callers get an instance through
 * inflate or bind, which go through the data binding library and may return either subclass
 * depending on the layout variant inflated.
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
 * Base binding for the activity_review layout: one field for each view with an id, in name order.
 */
public abstract class ActivityReviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar blockingLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView reviewRecyclerView;
    @NonNull
    public final android.widget.LinearLayout reviewRoot;
    @NonNull
    public final androidx.appcompat.widget.Toolbar reviewToolbar;


    /**
     * _localFieldCount is the number of observed fields; both subclasses pass 0.
     */
    protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar blockingLoading
        , androidx.recyclerview.widget.RecyclerView reviewRecyclerView
        , android.widget.LinearLayout reviewRoot
        , androidx.appcompat.widget.Toolbar reviewToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingLoading = blockingLoading;
        this.reviewRecyclerView = reviewRecyclerView;
        this.reviewRoot = reviewRoot;
        this.reviewToolbar = reviewToolbar;
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads fill in the default binding component; the deprecated ones take it
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the review layout by resource id and returns its binding cast
        // to this type.
        return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_review, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached, so the caller adds getRoot() to a
        // view itself.
        return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_review, null, false, component);
    }
    public static ActivityReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // bind expects a view already inflated from this layout; casting to the base type lets
        // either variant's class be returned.
        return (ActivityReviewBinding)bind(component, view, com.pelranex.R.layout.activity_review);
    }
}
