/*
 * Abstract binding for the add phone number dialog layout, which exposes no child view fields;
 * ViewDataBinding keeps only the root. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing root. Calls without a
 * component fill in DataBindingUtil's default component before delegating.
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
 * Base binding for the dialog_add_phone_number layout: one field for each view with an id, in name order.
 */
public abstract class DialogAddPhoneNumberBinding extends androidx.databinding.ViewDataBinding {


    /**
     * With no id'd views to store, the constructor only forwards its three arguments.
     */
    protected DialogAddPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true the tree is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id decides which binding implementation the library builds.
        return ViewDataBinding.<DialogAddPhoneNumberBinding>inflateInternal(inflater, com.pelranex.R.layout.dialog_add_phone_number, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the returned root has no parent layout
        // parameters.
        return ViewDataBinding.<DialogAddPhoneNumberBinding>inflateInternal(inflater, com.pelranex.R.layout.dialog_add_phone_number, null, false, component);
    }
    public static DialogAddPhoneNumberBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_add_phone_number layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout resource is of this type.
        return (DialogAddPhoneNumberBinding)bind(component, view, com.pelranex.R.layout.dialog_add_phone_number);
    }
}
