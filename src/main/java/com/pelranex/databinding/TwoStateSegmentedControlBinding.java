/*
 * Creates bindings for the two_state_segmented_control layout, either inflating it or wrapping a
 * view that already exists. All overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.two_state_segmented_control.
 * DataBindingUtil.getDefaultComponent() is used whenever the caller gives no component. With no
 * views that have ids and no variables, the class declares no fields.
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
 * Base binding for the two_state_segmented_control layout: one field for each view with an id, in name order.
 */
public abstract class TwoStateSegmentedControlBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Forwards the component, root and observed-field count to ViewDataBinding; the concrete
     * subclass decides the count.
     */
    protected TwoStateSegmentedControlBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TwoStateSegmentedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form; attachToRoot true adds the inflated view to root, otherwise root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwoStateSegmentedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding typed as this class through
        // the type argument.
        return ViewDataBinding.<TwoStateSegmentedControlBinding>inflateInternal(inflater, com.pelranex.R.layout.two_state_segmented_control, root, attachToRoot, component);
    }
    @NonNull
    public static TwoStateSegmentedControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwoStateSegmentedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false reproduce the detached case of the four-argument
        // overload.
        return ViewDataBinding.<TwoStateSegmentedControlBinding>inflateInternal(inflater, com.pelranex.R.layout.two_state_segmented_control, null, false, component);
    }
    public static TwoStateSegmentedControlBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwoStateSegmentedControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from two_state_segmented_control.
        return (TwoStateSegmentedControlBinding)bind(component, view, com.pelranex.R.layout.two_state_segmented_control);
    }
}
