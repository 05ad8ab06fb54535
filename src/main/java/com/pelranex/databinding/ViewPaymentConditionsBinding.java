/*
 * Exposes the checkbox and the read-and-accept text of the view_payment_conditions layout, and
 * creates the binding by inflating or binding that layout. There are no data variables, so callers
 * reach the views only through the two public fields. Overloads without a component pass the
 * library's default one to inflateInternal or bind, together with this layout id.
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
 * Base binding for the view_payment_conditions layout: one field for each view with an id, in name order.
 */
public abstract class ViewPaymentConditionsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor; typed as the AppCompat checkbox, so its checked
     * state and listeners are used directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    /**
     * Final and assigned once, from the view mapped for read_and_accept.
     */
    @NonNull
    public final android.widget.TextView readAndAccept;


    /**
     * Parameters follow field name order; the subclass picks the matching slots from its mapped
     * array.
     */
    protected ViewPaymentConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkbox
        , android.widget.TextView readAndAccept
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.readAndAccept = readAndAccept;
    }

    @NonNull
    public static ViewPaymentConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters unless attachToRoot is true, in which case the view is
        // added to it.
        return ViewDataBinding.<ViewPaymentConditionsBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_conditions, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPaymentConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller must add getRoot() to a view group.
        return ViewDataBinding.<ViewPaymentConditionsBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_conditions, null, false, component);
    }
    public static ViewPaymentConditionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPaymentConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a view_payment_conditions layout.
        return (ViewPaymentConditionsBinding)bind(component, view, com.pelranex.R.layout.view_payment_conditions);
    }
}
