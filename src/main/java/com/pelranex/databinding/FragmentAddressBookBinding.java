/*
 * Declares the public view fields and static creation methods for the fragment_address_book
 * layout: a text view and a RecyclerView for the address list. inflate builds the views from the
 * layout and returns the binding created for them, and bind wraps a view tree that already exists.
 * The forms without a component argument forward DataBindingUtil's default component to the
 * deprecated forms. The subclass constructor fills both fields once.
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
 * Base binding for the fragment_address_book layout: one field for each view with an id, in name order.
 */
public abstract class FragmentAddressBookBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from bindings slot 1; its text is assigned in the subclass's binding pass.
     */
    @NonNull
    public final android.widget.TextView emptyView;
    /**
     * Filled from bindings slot 2; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAddressList;


    protected FragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView rvAddressList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvAddressList = rvAddressList;
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root receives the new views or only lends its layout
        // parameters.
        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_address_book, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is built detached, with no layout parameters from a parent.
        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_address_book, null, false, component);
    }
    public static FragmentAddressBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from fragment_address_book.
        return (FragmentAddressBookBinding)bind(component, view, com.pelranex.R.layout.fragment_address_book);
    }
}
