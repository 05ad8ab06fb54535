/*
 * Declares typed access to the item_shopping_list_detail_footer layout, which has a clear-cart
 * button and a promo code view. It also holds the static inflate and bind entry points, which all
 * funnel into ViewDataBinding with this layout's id. No bindable field is declared, so the binding
 * carries no model. The concrete subclass supplies both views through the constructor.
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
 * Base binding for the item_shopping_list_detail_footer layout: one field for each view with an id, in name order.
 */
public abstract class ItemShoppingListDetailFooterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor. The same holds for promoCodeView below.
     */
    @NonNull
    public final com.pelranex.shoppinglist.ClearCartButton clearCartButton;
    @NonNull
    public final com.pelranex.shoppinglist.PromoCodeView promoCodeView;


    /**
     * The view arguments follow field order, not the order of the slots that mapBindings assigns,
     * so a subclass must pick each one by slot.
     */
    protected ItemShoppingListDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelranex.shoppinglist.ClearCartButton clearCartButton
        , com.pelranex.shoppinglist.PromoCodeView promoCodeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearCartButton = clearCartButton;
        this.promoCodeView = promoCodeView;
    }

    /**
     * Uses the default component. root receives the new layout only when attachToRoot is true.
     */
    @NonNull
    public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All root-aware inflation ends here, with the footer layout id fixed.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingListDetailFooterBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_list_detail_footer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false for attachment, so the returned root is not yet in any
     * container.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingListDetailFooterBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_list_detail_footer, null, false, component);
    }
    /**
     * The view must be the root of a footer layout inflated earlier.
     */
    public static ItemShoppingListDetailFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by the footer layout id and casts the result to this type.
     */
    @Deprecated
    public static ItemShoppingListDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShoppingListDetailFooterBinding)bind(component, view, com.pelranex.R.layout.item_shopping_list_detail_footer);
    }
}
