/*
 * Declares the typed view fields for the empty_cart layout and the static methods that create a
 * binding for it. The inflate overloads build the view tree from the layout and return the binding
 * made for it, while bind attaches a binding to a view tree that was already inflated. The
 * subclass constructor fills the three fields. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work.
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
 * Base binding for the empty_cart layout: one field for each view with an id, in name order.
 */
public abstract class EmptyCartBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is set once by the constructor from the views the subclass mapped, and never
     * changes after that.
     */
    @NonNull
    public final android.widget.ImageView emptyCartImage;
    @NonNull
    public final android.widget.TextView emptyCartText;
    @NonNull
    public final com.pelranex.shoppinglist.ShoppingCartCFC2VoilaBanner voilaBanner;


    /**
     * The subclass passes the views in parameter order, and _localFieldCount tells the base class
     * how many observable fields it tracks.
     */
    protected EmptyCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyCartImage
        , android.widget.TextView emptyCartText
        , com.pelranex.shoppinglist.ShoppingCartCFC2VoilaBanner voilaBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCartImage = emptyCartImage;
        this.emptyCartText = emptyCartText;
        this.voilaBanner = voilaBanner;
    }

    @NonNull
    public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id under root: with attachToRoot true the new views
        // are added to root, and with false root only supplies layout parameters.
        return ViewDataBinding.<EmptyCartBinding>inflateInternal(inflater, com.pelranex.R.layout.empty_cart, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the tree is created detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<EmptyCartBinding>inflateInternal(inflater, com.pelranex.R.layout.empty_cart, null, false, component);
    }
    public static EmptyCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyCartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from empty_cart, because the base bind looks the
        // binding up by that layout id.
        return (EmptyCartBinding)bind(component, view, com.pelranex.R.layout.empty_cart);
    }
}
