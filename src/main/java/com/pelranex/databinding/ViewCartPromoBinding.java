/*
 * Declares typed handles for the eleven views of the view_cart_promo layout: text fields, buttons,
 * a progress bar, an ExpandableLayout, a ConstraintLayout and a plain stroke View. It also
 * provides static factories that inflate or bind that layout. Each factory either supplies the
 * default DataBindingComponent and forwards to another overload, or passes the layout id to
 * ViewDataBinding's inflateInternal or bind and returns the result as this type. A concrete
 * subclass supplies the view instances through the constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: the concrete subclass finds the views, passes them to the constructor and holds any
 * binding logic.
 */
public abstract class ViewCartPromoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView appliedPromoCode;
    @NonNull
    public final android.widget.TextView appliedPromoCodeDescription;
    @NonNull
    public final android.widget.ImageButton cancelPromo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.Button infoButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Button promoApply;
    @NonNull
    public final android.widget.EditText promoCode;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout promoInfo;
    @NonNull
    public final android.widget.TextView promoTitle;
    @NonNull
    public final android.view.View stroke;
    /**
     * Every view field is final and set only here. _localFieldCount is forwarded to
     * ViewDataBinding as the subclass's number of observation slots.
     */
    protected ViewCartPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appliedPromoCode
        , android.widget.TextView appliedPromoCodeDescription
        , android.widget.ImageButton cancelPromo
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.Button infoButton
        , android.widget.ProgressBar progressBar
        , android.widget.Button promoApply
        , android.widget.EditText promoCode
        , net.cachapa.expandablelayout.ExpandableLayout promoInfo
        , android.widget.TextView promoTitle
        , android.view.View stroke
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appliedPromoCode = appliedPromoCode;
        this.appliedPromoCodeDescription = appliedPromoCodeDescription;
        this.cancelPromo = cancelPromo;
        this.constraintRoot = constraintRoot;
        this.infoButton = infoButton;
        this.progressBar = progressBar;
        this.promoApply = promoApply;
        this.promoCode = promoCode;
        this.promoInfo = promoInfo;
        this.promoTitle = promoTitle;
        this.stroke = stroke;
    }
    /**
     * Uses the default DataBindingComponent and forwards to the four-argument overload.
     */
    @NonNull
    public static ViewCartPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates view_cart_promo under root; attachToRoot decides whether the new view is added to
     * it.
     */
    @NonNull
    @Deprecated
    public static ViewCartPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCartPromoBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_promo, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, with the default component.
     */
    @NonNull
    public static ViewCartPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the inflated view is left detached.
        return ViewDataBinding.<ViewCartPromoBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_promo, null, false, component);
    }
    /**
     * Binds a view already inflated from view_cart_promo, using the default component.
     */
    public static ViewCartPromoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartPromoBinding bind(@NonNull View view, @Nullable Object component) {
        // bind with the layout id yields that layout's binding object, cast here to this type.
        return (ViewCartPromoBinding)bind(component, view, com.pelranex.R.layout.view_cart_promo);
    }
}
