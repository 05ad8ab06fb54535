/*
 * Declares typed access to the item_shopping_list_detail_product_card layout, whose only
 * id-bearing view below the root is the row line. It also holds the static inflate and bind entry
 * points, which all go through ViewDataBinding with this layout's id and fill in the default
 * component when none is given. No model field is declared, and the concrete subclass supplies the
 * single view through the constructor.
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
 * Base binding for the item_shopping_list_detail_product_card layout: one field for each view with an id, in name order.
 */
public abstract class ItemShoppingListDetailProductCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final android.view.View itemShoppingListRowLine;


    /**
     * Takes the row line as its single view argument after the three arguments ViewDataBinding
     * needs.
     */
    protected ItemShoppingListDetailProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View itemShoppingListRowLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemShoppingListRowLine = itemShoppingListRowLine;
    }

    /**
     * Uses the default component. root receives the new layout only when attachToRoot is true.
     */
    @NonNull
    public static ItemShoppingListDetailProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every root-aware inflation ends here, with this layout's id fixed.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingListDetailProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingListDetailProductCardBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_list_detail_product_card, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ItemShoppingListDetailProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false for attachment, so the caller adds the returned root to a
     * container.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingListDetailProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingListDetailProductCardBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_list_detail_product_card, null, false, component);
    }
    /**
     * The view must be the root of this layout for the cast in the next overload to hold.
     */
    public static ItemShoppingListDetailProductCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by this layout's id and casts the result to this type.
     */
    @Deprecated
    public static ItemShoppingListDetailProductCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShoppingListDetailProductCardBinding)bind(component, view, com.pelranex.R.layout.item_shopping_list_detail_product_card);
    }
}
