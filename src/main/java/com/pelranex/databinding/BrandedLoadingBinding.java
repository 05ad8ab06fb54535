/*
 * Abstract binding for the branded loading layout, with no child view fields; the root is held by
 * ViewDataBinding. Its static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and its bind overloads wrap an existing root. Calls without a
 * component fill in DataBindingUtil's default component before delegating.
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
 * Base binding for the branded_loading layout: one field for each view with an id, in name order.
 */
public abstract class BrandedLoadingBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Only the component, the root view and the observed-field count reach the base class; there
     * are no views to store.
     */
    protected BrandedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BrandedLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true the tree is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandedLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id tells the library which binding implementation to build for the inflated
        // tree.
        return ViewDataBinding.<BrandedLoadingBinding>inflateInternal(inflater, com.pelranex.R.layout.branded_loading, root, attachToRoot, component);
    }
    @NonNull
    public static BrandedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrandedLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached; the caller places the returned root view itself.
        return ViewDataBinding.<BrandedLoadingBinding>inflateInternal(inflater, com.pelranex.R.layout.branded_loading, null, false, component);
    }
    public static BrandedLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BrandedLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for branded_loading is of this type.
        return (BrandedLoadingBinding)bind(component, view, com.pelranex.R.layout.branded_loading);
    }
}
