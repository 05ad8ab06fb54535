/*
 * Exposes the single shopInStoreButton of its layout, plus the static inflate and bind entry
 * points. Each overload resolves to inflateInternal or bind with this layout's id. These build the
 * concrete binding and pass the found button to the protected constructor, where the final field
 * is set once.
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
 * Base binding for the voila_shop_instore_button layout: one field for each view with an id, in name order.
 */
public abstract class VoilaShopInstoreButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button shopInStoreButton;


    protected VoilaShopInstoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button shopInStoreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopInStoreButton = shopInStoreButton;
    }

    @NonNull
    public static VoilaShopInstoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false the view takes root's layout
        // params but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VoilaShopInstoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VoilaShopInstoreButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.voila_shop_instore_button, root, attachToRoot, component);
    }
    @NonNull
    public static VoilaShopInstoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VoilaShopInstoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view's layout params from the XML are not resolved against
        // any parent.
        return ViewDataBinding.<VoilaShopInstoreButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.voila_shop_instore_button, null, false, component);
    }
    public static VoilaShopInstoreButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VoilaShopInstoreButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated copy of this layout; the layout id lets the
        // base class build the matching binding for the cast.
        return (VoilaShopInstoreButtonBinding)bind(component, view, com.pelranex.R.layout.voila_shop_instore_button);
    }
}
