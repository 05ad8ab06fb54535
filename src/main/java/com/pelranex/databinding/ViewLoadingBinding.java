/*
 * Binding for the view_loading layout with no view fields and one nullable Boolean variable,
 * isLoading. The subclass implements setIsLoading, while getIsLoading returns whatever was last
 * stored, or null before any set. Inflation and binding go through the library with this layout id
 * and, unless one is given, the default binding component.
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
 * Base binding for the view_loading layout: one field for each view with an id, in name order.
 */
public abstract class ViewLoadingBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are passed because the layout exposes none by id.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted; an implementation must store the value in mIsLoading for getIsLoading to
     * return it.
     */
    public abstract void setIsLoading(@Nullable java.lang.Boolean IsLoading);

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters unless attachToRoot is true.
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, com.pelranex.R.layout.view_loading, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller adds getRoot() to a view group.
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, com.pelranex.R.layout.view_loading, null, false, component);
    }
    public static ViewLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a view_loading layout.
        return (ViewLoadingBinding)bind(component, view, com.pelranex.R.layout.view_loading);
    }
}
