/*
 * Abstract binding type for an order-information row on the confirmation screen, exposing a title,
 * primary and secondary text views and a separator as final fields. A subclass looks the views up
 * and passes them to the constructor, which only stores them. The inflate overloads end in
 * ViewDataBinding.inflateInternal with item_confirmation_order_information, and the bind overloads
 * in ViewDataBinding.bind with that id, each filling in DataBindingUtil's default component when
 * the caller gives none.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemConfirmationOrderInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount is forwarded so the base class knows how many observable fields the
     * subclass watches.
     */
    protected ItemConfirmationOrderInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
        , TextView secondaryText
        , View separator
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
        this.title = title;
    }
    @NonNull
    public static ItemConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the row is returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root may be null unless attachToParent is true, in which case the row is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_confirmation_order_information, root, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ItemConfirmationOrderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_confirmation_order_information, null, false, component);
    }
    @NonNull
    public static ItemConfirmationOrderInformationBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmationOrderInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_confirmation_order_information, since
        // bind picks the binding class by that layout id.
        return (ItemConfirmationOrderInformationBinding)bind(component, view, R.layout.item_confirmation_order_information);
    }
}
