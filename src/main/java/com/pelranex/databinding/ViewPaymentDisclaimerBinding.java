/*
 * Exposes four views of the view_payment_disclaimer layout: an accept text, a checkbox, a linear
 * layout and a title text. It creates the binding by inflating or binding that layout. No data
 * variables are declared, so the public fields are how callers reach these views. Overloads
 * without a component hand the library's default component to inflateInternal or bind with this
 * layout id.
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
 * Base binding for the view_payment_disclaimer layout: one field for each view with an id, in name order.
 */
public abstract class ViewPaymentDisclaimerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor, like the other view fields.
     */
    @NonNull
    public final android.widget.TextView accept;
    /**
     * The AppCompat checkbox type gives direct access to its checked state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    /**
     * Typed as LinearLayout, so its child views can be reached through ViewGroup methods.
     */
    @NonNull
    public final android.widget.LinearLayout disclaimerLayout;
    @NonNull
    public final android.widget.TextView title;


    /**
     * Parameters follow field name order; the subclass reorders its mapped array so each view
     * reaches the right field.
     */
    protected ViewPaymentDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accept
        , androidx.appcompat.widget.AppCompatCheckBox checkbox
        , android.widget.LinearLayout disclaimerLayout
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.checkbox = checkbox;
        this.disclaimerLayout = disclaimerLayout;
        this.title = title;
    }

    @NonNull
    public static ViewPaymentDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters unless attachToRoot is true.
        return ViewDataBinding.<ViewPaymentDisclaimerBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_disclaimer, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPaymentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller adds the result to a view group.
        return ViewDataBinding.<ViewPaymentDisclaimerBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_disclaimer, null, false, component);
    }
    public static ViewPaymentDisclaimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPaymentDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view belongs to a view_payment_disclaimer layout, since the
        // library chooses the binding class by layout id.
        return (ViewPaymentDisclaimerBinding)bind(component, view, com.pelranex.R.layout.view_payment_disclaimer);
    }
}
