/*
 * Base type for the item_add_address layout, which has no view with an id and so no view fields;
 * callers reach it through static factories. The inflate overloads without a component fetch the
 * default DataBindingComponent and forward to the deprecated ones. Those call inflateInternal with
 * the layout resource, while bind wraps a view that is already inflated.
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
 * Base binding for the item_add_address layout: one field for each view with an id, in name order.
 */
public abstract class ItemAddAddressBinding extends androidx.databinding.ViewDataBinding {


    protected ItemAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // A local field count of zero means the binding observes no objects, which matches the
        // subclass's onFieldChange always returning false.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddAddressBinding>inflateInternal(inflater, com.pelranex.R.layout.item_add_address, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the view comes back detached and without parent
        // layout params.
        return ViewDataBinding.<ItemAddAddressBinding>inflateInternal(inflater, com.pelranex.R.layout.item_add_address, null, false, component);
    }
    public static ItemAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddAddressBinding)bind(component, view, com.pelranex.R.layout.item_add_address);
    }
}
