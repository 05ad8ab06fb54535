/*
 * Base type for the item_address_cfc2_voila_banner layout, exposing its one view with an id,
 * shopOnlineVoilaButton, as a final field. The constructor receives that button, already found by
 * the subclass, and stores it. The static inflate and bind overloads build the binding either from
 * a fresh inflation or from an inflated view. Overloads without a component take the default
 * DataBindingComponent and forward to the deprecated ones that name the layout resource.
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
 * Base binding for the item_address_cfc2_voila_banner layout: one field for each view with an id, in name order.
 */
public abstract class ItemAddressCfc2VoilaBannerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor to the view the subclass found by the
     * shop_online_voila_button id.
     */
    @NonNull
    public final android.widget.Button shopOnlineVoilaButton;


    protected ItemAddressCfc2VoilaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button shopOnlineVoilaButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopOnlineVoilaButton = shopOnlineVoilaButton;
    }

    @NonNull
    public static ItemAddressCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true, in which case the view is
        // also added to it.
        return ViewDataBinding.<ItemAddressCfc2VoilaBannerBinding>inflateInternal(inflater, com.pelranex.R.layout.item_address_cfc2_voila_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddressCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressCfc2VoilaBannerBinding>inflateInternal(inflater, com.pelranex.R.layout.item_address_cfc2_voila_banner, null, false, component);
    }
    public static ItemAddressCfc2VoilaBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressCfc2VoilaBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddressCfc2VoilaBannerBinding)bind(component, view, com.pelranex.R.layout.item_address_cfc2_voila_banner);
    }
}
