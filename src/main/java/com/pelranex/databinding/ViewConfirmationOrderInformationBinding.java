/*
 * Declares the shared type for the view_confirmation_order_information layout, exposing a title
 * TextView and a LinearLayout list. Callers obtain it through inflate or bind, which pass the
 * layout's resource id to the ViewDataBinding library and cast the result. The subclass supplies
 * both views through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Base binding for the view_confirmation_order_information layout: one field for each view with an id, in name order.
 */
public abstract class ViewConfirmationOrderInformationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both fields are final and non-null, and are set only by the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout informationList;
    @NonNull
    public final android.widget.TextView informationTitle;


    /**
     * The parameter order is alphabetical, with the list first and the title second; the subclass
     * fills these from slots 1 and 0 respectively.
     */
    protected ViewConfirmationOrderInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout informationList
        , android.widget.TextView informationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.informationList = informationList;
        this.informationTitle = informationTitle;
    }

    @NonNull
    public static ViewConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the layout is inflated into root; the returned binding is
        // still cast to this type.
        return ViewDataBinding.<ViewConfirmationOrderInformationBinding>inflateInternal(inflater, com.pelranex.R.layout.view_confirmation_order_information, root, attachToRoot, component);
    }
    @NonNull
    public static ViewConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and gets no LayoutParams from
        // a parent.
        return ViewDataBinding.<ViewConfirmationOrderInformationBinding>inflateInternal(inflater, com.pelranex.R.layout.view_confirmation_order_information, null, false, component);
    }
    public static ViewConfirmationOrderInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewConfirmationOrderInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's result for a view already inflated from this layout.
        return (ViewConfirmationOrderInformationBinding)bind(component, view, com.pelranex.R.layout.view_confirmation_order_information);
    }
}
