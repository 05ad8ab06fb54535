/*
 * Base type for item_cart_summary_header, exposing its separator view and title TextView, the two
 * views with ids. The constructor stores the views the subclass found, in field-name order. The
 * static factories either inflate the layout through inflateInternal or bind an already inflated
 * view. They fall back to the default DataBindingComponent when none is passed.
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
 * Base binding for the item_cart_summary_header layout: one field for each view with an id, in name order.
 */
public abstract class ItemCartSummaryHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView title;


    /**
     * _localFieldCount is the number of observable objects the binding tracks, handed straight to
     * ViewDataBinding.
     */
    protected ItemCartSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View separator
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.title = title;
    }

    @NonNull
    public static ItemCartSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends its layout params to the inflated view.
        return ViewDataBinding.<ItemCartSummaryHeaderBinding>inflateInternal(inflater, com.pelranex.R.layout.item_cart_summary_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCartSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCartSummaryHeaderBinding>inflateInternal(inflater, com.pelranex.R.layout.item_cart_summary_header, null, false, component);
    }
    public static ItemCartSummaryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCartSummaryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id names the layout the view must come from for the cast to this type to
        // hold.
        return (ItemCartSummaryHeaderBinding)bind(component, view, com.pelranex.R.layout.item_cart_summary_header);
    }
}
