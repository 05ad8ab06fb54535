/*
 * Gives the item_footer_line layout typed access to its three views with ids: the amount and title
 * TextViews and a plain separator View. The concrete binding maps them and passes them to the
 * constructor, which stores them in final fields. Static inflate and bind overloads hand the
 * item_footer_line layout id to ViewDataBinding. The no-component forms fill in DataBindingUtil's
 * default component.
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
 * Base binding for the item_footer_line layout: one field for each view with an id, in name order.
 */
public abstract class ItemFooterLineBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once from the constructor; the concrete binding takes it from slot 3 of its mapped
     * array.
     */
    @NonNull
    public final android.widget.TextView amount;
    /**
     * Typed only as View, so code needs a cast for anything beyond View methods.
     */
    @NonNull
    public final android.view.View separator;
    /**
     * Set from slot 2 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView title;


    /**
     * Parameters are ordered by field name, not by the views' slot numbers, so a subclass must
     * pass amount, separator, title in that order.
     */
    protected ItemFooterLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount
        , android.view.View separator
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.separator = separator;
        this.title = title;
    }

    @NonNull
    public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding the base class constructs.
        return ViewDataBinding.<ItemFooterLineBinding>inflateInternal(inflater, com.pelranex.R.layout.item_footer_line, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the caller adds the returned root to a container itself.
        return ViewDataBinding.<ItemFooterLineBinding>inflateInternal(inflater, com.pelranex.R.layout.item_footer_line, null, false, component);
    }
    public static ItemFooterLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFooterLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_footer_line.
        return (ItemFooterLineBinding)bind(component, view, com.pelranex.R.layout.item_footer_line);
    }
}
