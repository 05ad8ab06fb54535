/*
 * Abstract binding for the online-shop button layout, exposing its ConstraintLayout and TextView
 * as final fields that the subclass constructor fills. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. The bind methods attach to a view that is
 * already inflated. The short forms pass DataBindingUtil's default component.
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
 * Base binding for the voila_shop_online_button layout: one field for each view with an id, in name order.
 */
public abstract class VoilaShopOnlineButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shopOnlineAtVoilaButton;
    @NonNull
    public final android.widget.TextView text;


    /**
     * The local field count goes straight to ViewDataBinding. The implementation passes 0 because
     * it observes no fields.
     */
    protected VoilaShopOnlineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout shopOnlineAtVoilaButton
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopOnlineAtVoilaButton = shopOnlineAtVoilaButton;
        this.text = text;
    }

    @NonNull
    public static VoilaShopOnlineButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Following LayoutInflater's rules, attachToRoot true adds the view to root. False uses root
     * only to build layout parameters.
     */
    @NonNull
    @Deprecated
    public static VoilaShopOnlineButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VoilaShopOnlineButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.voila_shop_online_button, root, attachToRoot, component);
    }
    @NonNull
    public static VoilaShopOnlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VoilaShopOnlineButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means the root gets no layout parameters from a container and is not
        // attached.
        return ViewDataBinding.<VoilaShopOnlineButtonBinding>inflateInternal(inflater, com.pelranex.R.layout.voila_shop_online_button, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout. It does not inflate anything.
     */
    public static VoilaShopOnlineButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VoilaShopOnlineButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding casts the Object component to a DataBindingComponent before the layout
        // id selects the binding class.
        return (VoilaShopOnlineButtonBinding)bind(component, view, com.pelranex.R.layout.voila_shop_online_button);
    }
}
