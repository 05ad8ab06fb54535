/*
 * Abstract binding type for the cart-summary item row, exposing its name, price and modifiedPrice
 * text views as final fields that a subclass fills from the inflated tree. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the item_cart_summary_item layout, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. When a caller gives no component,
 * DataBindingUtil's default component is filled in before delegating.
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

public abstract class ItemCartSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView modifiedPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks; the
     * concrete subclass passes 0.
     */
    protected ItemCartSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView modifiedPrice
        , TextView name
        , TextView price
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifiedPrice = modifiedPrice;
        this.name = name;
        this.price = price;
    }
    @NonNull
    public static ItemCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument form, which inflates with no parent and
        // attachToParent false, so the row comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root may be null; when attachToParent is true the inflated row is added to root as well.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_summary_item, root, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ItemCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_summary_item, null, false, component);
    }
    @NonNull
    public static ItemCartSummaryItemBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_cart_summary_item, since bind
        // picks the binding class by that layout id.
        return (ItemCartSummaryItemBinding)bind(component, view, R.layout.item_cart_summary_item);
    }
}
