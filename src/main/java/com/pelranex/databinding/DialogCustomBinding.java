/*
 * Abstract typed holder for the custom dialog layout, keeping its close button, icon, title,
 * content text and two action buttons as passed in by the implementation. Static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and bind overloads wrap a root
 * already inflated from it. Overloads lacking a component fill in DataBindingUtil's default one
 * before delegating to their deprecated twins.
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
 * Base binding for the dialog_custom layout: one field for each view with an id, in name order.
 */
public abstract class DialogCustomBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.Button primaryActionButton;
    @NonNull
    public final android.widget.Button secondaryActionButton;
    @NonNull
    public final android.widget.TextView title;


    /**
     * Parameters follow field name order, not layout order. The implementation therefore passes
     * slot indexes 1, 4, 2, 5, 6, 3, and the caller must keep the two orders aligned when adding a
     * view.
     */
    protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.TextView content
        , android.widget.ImageView icon
        , android.widget.Button primaryActionButton
        , android.widget.Button secondaryActionButton
        , android.widget.TextView title
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.content = content;
        this.icon = icon;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.title = title;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id selects the implementation the library constructs and returns.
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, com.pelranex.R.layout.dialog_custom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, com.pelranex.R.layout.dialog_custom, null, false, component);
    }
    /**
     * The view must be the root of an inflated dialog_custom layout.
     */
    public static DialogCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for dialog_custom is of this type.
        return (DialogCustomBinding)bind(component, view, com.pelranex.R.layout.dialog_custom);
    }
}
