/*
 * Abstract typed view holder for the meal add/remove button layout, holding the progress bar and
 * button that its implementation's constructor passes in. Each static inflate or bind overload
 * without a component fills in DataBindingUtil's default component and delegates to its deprecated
 * twin. That twin either inflates this layout resource through ViewDataBinding.inflateInternal or
 * wraps an existing view, and casts the result to this type.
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
 * Base binding for the add_remove_meal_button layout: one field for each view with an id, in name order.
 */
public abstract class AddRemoveMealButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar addButtonProgress;
    @NonNull
    public final android.widget.Button addRemoveButton;


    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The two views
     * arrive already cast from the mapped bindings array, in parameter order progress bar first,
     * then button.
     */
    protected AddRemoveMealButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar addButtonProgress
        , android.widget.Button addRemoveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButtonProgress = addButtonProgress;
        this.addRemoveButton = addRemoveButton;
    }

    @NonNull
    public static AddRemoveMealButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddRemoveMealButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddRemoveMealButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.add_remove_meal_button, root, attachToRoot, component);
    }
    @NonNull
    public static AddRemoveMealButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddRemoveMealButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddRemoveMealButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.add_remove_meal_button, null, false, component);
    }
    /**
     * The view passed in must be the root of an inflated add_remove_meal_button layout.
     */
    public static AddRemoveMealButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddRemoveMealButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout resource is of this type.
        return (AddRemoveMealButtonBinding)bind(component, view, com.pelranex.R.layout.add_remove_meal_button);
    }
}
