/*
 * Declares the two content view fields of the include_shopping_list_detail_content layout and the
 * static methods that create or attach its binding. Unlike the other fields in these bindings,
 * both are @Nullable, so a given tree may hold either one, both or neither, and callers must check
 * before use. inflate builds the views and returns their binding, and bind attaches to an already
 * inflated tree. The forms without a component forward DataBindingUtil's default component to the
 * deprecated forms.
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
 * Base binding for the include_shopping_list_detail_content layout: one field for each view with an id, in name order.
 */
public abstract class IncludeShoppingListDetailContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * May be null; holds whatever view the subclass passed for this slot.
     */
    @Nullable
    public final com.pelranex.shoppinglist.ShoppingListDetailContentView shoppingListDetailContent;
    /**
     * May be null independently of shoppingListDetailContent, so test each field separately.
     */
    @Nullable
    public final com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet shoppingListDetailContentTablet;


    /**
     * Both view arguments may be null and are stored exactly as given.
     */
    protected IncludeShoppingListDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelranex.shoppinglist.ShoppingListDetailContentView shoppingListDetailContent
        , com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet shoppingListDetailContentTablet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shoppingListDetailContent = shoppingListDetailContent;
        this.shoppingListDetailContentTablet = shoppingListDetailContentTablet;
    }

    @NonNull
    public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views are added to root; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<IncludeShoppingListDetailContentBinding>inflateInternal(inflater, com.pelranex.R.layout.include_shopping_list_detail_content, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is inflated without a parent, so it is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<IncludeShoppingListDetailContentBinding>inflateInternal(inflater, com.pelranex.R.layout.include_shopping_list_detail_content, null, false, component);
    }
    public static IncludeShoppingListDetailContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeShoppingListDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from include_shopping_list_detail_content.
        return (IncludeShoppingListDetailContentBinding)bind(component, view, com.pelranex.R.layout.include_shopping_list_detail_content);
    }
}
