/*
 * Holds the error text view of the view_grid_error layout together with the grid error view model
 * it shows, and creates instances by inflating or binding that layout. Every inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout id. When no component is
 * given, it passes the default binding component. Storing and observing the view model is left to
 * the subclass, which also schedules the rebind that pushes the model into the view.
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
 * Base binding for the view_grid_error layout: one field for each view with an id, in name order.
 */
public abstract class ViewGridErrorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor from the view the subclass mapped for error_text.
     */
    @NonNull
    public final android.widget.TextView errorText;

    @Bindable
    protected com.pelranex.viewmodel.components.gridError.GridErrorViewModel mViewModel;

    protected ViewGridErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
    }

    /**
     * Implementations must store the model in mViewModel, start watching it and request a rebind;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.components.gridError.GridErrorViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.components.gridError.GridErrorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewGridErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGridErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root only lends layout parameters unless attachToRoot is true,
        // in which case the new view is added to it.
        return ViewDataBinding.<ViewGridErrorBinding>inflateInternal(inflater, com.pelranex.R.layout.view_grid_error, root, attachToRoot, component);
    }
    @NonNull
    public static ViewGridErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGridErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view group itself.
        return ViewDataBinding.<ViewGridErrorBinding>inflateInternal(inflater, com.pelranex.R.layout.view_grid_error, null, false, component);
    }
    public static ViewGridErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewGridErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a view_grid_error layout, since the library
        // resolves the binding class from that layout id.
        return (ViewGridErrorBinding)bind(component, view, com.pelranex.R.layout.view_grid_error);
    }
}
