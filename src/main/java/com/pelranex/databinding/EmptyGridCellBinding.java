/*
 * Entry points for the empty_grid_cell layout, whose binding exposes no view fields, so callers
 * reach the views only through the base class's root. The inflate overloads create the views from
 * the layout, and the bind overloads attach to views already inflated. The forms without a
 * component forward DataBindingUtil's default component to the deprecated forms that do the work.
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
 * Base binding for the empty_grid_cell layout: one field for each view with an id, in name order.
 */
public abstract class EmptyGridCellBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Only the base state is set up; the subclass supplies the root and a field count of zero.
     */
    protected EmptyGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new views are added to root; with false, root is used only
        // for layout parameters.
        return ViewDataBinding.<EmptyGridCellBinding>inflateInternal(inflater, com.pelranex.R.layout.empty_grid_cell, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is built without a parent, so it is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<EmptyGridCellBinding>inflateInternal(inflater, com.pelranex.R.layout.empty_grid_cell, null, false, component);
    }
    public static EmptyGridCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyGridCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from empty_grid_cell.
        return (EmptyGridCellBinding)bind(component, view, com.pelranex.R.layout.empty_grid_cell);
    }
}
