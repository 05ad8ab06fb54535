/*
 * Abstract typed holder for the clearable edit text layout, holding the text field and its clear
 * icon as passed in by the implementation. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated root. Overloads
 * lacking a component fill in DataBindingUtil's default one.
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
 * Base binding for the clearable_edit_text layout: one field for each view with an id, in name order.
 */
public abstract class ClearableEditTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText clearableEdit;
    @NonNull
    public final android.widget.ImageView imageClear;


    /**
     * The views arrive already cast from the mapped array, edit field first, then the clear image;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ClearableEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText clearableEdit
        , android.widget.ImageView imageClear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearableEdit = clearableEdit;
        this.imageClear = imageClear;
    }

    @NonNull
    public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id selects the implementation the library constructs and returns.
        return ViewDataBinding.<ClearableEditTextBinding>inflateInternal(inflater, com.pelranex.R.layout.clearable_edit_text, root, attachToRoot, component);
    }
    @NonNull
    public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller adds the root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ClearableEditTextBinding>inflateInternal(inflater, com.pelranex.R.layout.clearable_edit_text, null, false, component);
    }
    /**
     * The view must be the root of an inflated clearable_edit_text layout.
     */
    public static ClearableEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClearableEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for this layout resource is of this type.
        return (ClearableEditTextBinding)bind(component, view, com.pelranex.R.layout.clearable_edit_text);
    }
}
