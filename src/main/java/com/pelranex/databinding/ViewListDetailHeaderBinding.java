/*
 * Gives typed access to the five views of the view_list_detail_header layout: two image views, two
 * text labels and a separator view. It also creates the binding by inflating or binding that
 * layout. The binding declares no data variables, so these public fields are the only way it
 * offers to reach the views. The overloads that take no component pass the library's default
 * component on to inflateInternal or bind, with this layout id.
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
 * Base binding for the view_list_detail_header layout: one field for each view with an id, in name order.
 */
public abstract class ViewListDetailHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Like every view field here, final and assigned exactly once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView btnFilters;
    @NonNull
    public final android.widget.ImageView btnScan;
    @NonNull
    public final android.widget.TextView filterLabel;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View itemSeparator;
    @NonNull
    public final android.widget.TextView scanLabel;


    /**
     * Parameters come in field name order, not in the order the layout's ids were mapped; the
     * subclass reorders the mapped array to fit this list.
     */
    protected ViewListDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnFilters
        , android.widget.ImageView btnScan
        , android.widget.TextView filterLabel
        , android.view.View itemSeparator
        , android.widget.TextView scanLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilters = btnFilters;
        this.btnScan = btnScan;
        this.filterLabel = filterLabel;
        this.itemSeparator = itemSeparator;
        this.scanLabel = scanLabel;
    }

    @NonNull
    public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root only lends layout parameters unless attachToRoot is true,
        // in which case the inflated view is added to it.
        return ViewDataBinding.<ViewListDetailHeaderBinding>inflateInternal(inflater, com.pelranex.R.layout.view_list_detail_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place getRoot() in a view group.
        return ViewDataBinding.<ViewListDetailHeaderBinding>inflateInternal(inflater, com.pelranex.R.layout.view_list_detail_header, null, false, component);
    }
    public static ViewListDetailHeaderBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewListDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of this layout, since the library picks the
        // binding class by the layout id.
        return (ViewListDetailHeaderBinding)bind(component, view, com.pelranex.R.layout.view_list_detail_header);
    }
}
