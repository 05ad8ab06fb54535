/*
 * Abstract binding for the boot-failure screen layout, which exposes no child view fields, only
 * the root kept by ViewDataBinding. Its static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and its bind overloads wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component.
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
 * Base binding for the app_boot_failed_activity layout: one field for each view with an id, in name order.
 */
public abstract class AppBootFailedActivityBinding extends androidx.databinding.ViewDataBinding {


    /**
     * With no id'd views to hold, the constructor only forwards the component, root and
     * observed-field count.
     */
    protected AppBootFailedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppBootFailedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBootFailedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id is what selects the implementation the library constructs for
        // this type.
        return ViewDataBinding.<AppBootFailedActivityBinding>inflateInternal(inflater, com.pelranex.R.layout.app_boot_failed_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AppBootFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBootFailedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no parent layout parameters are applied to
        // the root.
        return ViewDataBinding.<AppBootFailedActivityBinding>inflateInternal(inflater, com.pelranex.R.layout.app_boot_failed_activity, null, false, component);
    }
    public static AppBootFailedActivityBinding bind(@NonNull View view) {
        // The view must be the root of an inflated app_boot_failed_activity layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppBootFailedActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for this layout resource is of this type.
        return (AppBootFailedActivityBinding)bind(component, view, com.pelranex.R.layout.app_boot_failed_activity);
    }
}
