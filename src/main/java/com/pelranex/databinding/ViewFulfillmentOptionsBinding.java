/*
 * Declares the shared type for the view_fulfillment_options layout. It exposes two radio options,
 * each paired with a background view, plus an error TextView and a loading ProgressBar. inflate
 * and bind pass the layout id to the ViewDataBinding library and cast the result. The concrete
 * subclass supplies all six views through the protected constructor. The overloads without a
 * component use DataBindingUtil's default component.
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
 * Base binding for the view_fulfillment_options layout: one field for each view with an id, in name order.
 */
public abstract class ViewFulfillmentOptionsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorMessage;
    /**
     * The option fields are RadioButtons, while their paired backgrounds are plain Views.
     */
    @NonNull
    public final android.widget.RadioButton option1;
    @NonNull
    public final android.view.View option1Background;
    @NonNull
    public final android.widget.RadioButton option2;
    @NonNull
    public final android.view.View option2Background;
    @NonNull
    public final android.widget.ProgressBar placeholderLoading;


    /**
     * Parameters are in alphabetical field order. option1 and option2 are both RadioButtons, and
     * option1Background and option2Background are both Views, so swapping either pair still
     * compiles but crosses the wiring.
     */
    protected ViewFulfillmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorMessage
        , android.widget.RadioButton option1
        , android.view.View option1Background
        , android.widget.RadioButton option2
        , android.view.View option2Background
        , android.widget.ProgressBar placeholderLoading
    ) {
        // The local field count is forwarded to the superclass as given; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.option1 = option1;
        this.option1Background = option1Background;
        this.option2 = option2;
        this.option2Background = option2Background;
        this.placeholderLoading = placeholderLoading;
    }

    @NonNull
    public static ViewFulfillmentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFulfillmentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root; the binding wraps the layout's own
        // root either way.
        return ViewDataBinding.<ViewFulfillmentOptionsBinding>inflateInternal(inflater, com.pelranex.R.layout.view_fulfillment_options, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFulfillmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFulfillmentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the result detached, with no parent LayoutParams.
        return ViewDataBinding.<ViewFulfillmentOptionsBinding>inflateInternal(inflater, com.pelranex.R.layout.view_fulfillment_options, null, false, component);
    }
    public static ViewFulfillmentOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFulfillmentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general binding for a view inflated from
        // view_fulfillment_options.
        return (ViewFulfillmentOptionsBinding)bind(component, view, com.pelranex.R.layout.view_fulfillment_options);
    }
}
