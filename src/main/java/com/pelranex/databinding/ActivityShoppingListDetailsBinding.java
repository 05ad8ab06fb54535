/*
 * Gives typed access to the views of activity_shopping_list_details, along with the static inflate
 * and bind methods that build it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_shopping_list_details, and each bind overload ends in
 * ViewDataBinding.bind. The concrete subclass chosen for the view tree fills the final fields in
 * its constructor. Four fields are nullable, so code that reads them must handle null.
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
 * Base binding for the activity_shopping_list_details layout: one field for each view with an id, in name order.
 */
public abstract class ActivityShoppingListDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * ActivityShoppingListDetailsBindingImpl passes null here, and also for endGuideline, sideView
     * and startGuideline. Any use of these four fields must check for null first.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Barrier barrier;
    @Nullable
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * The included detail content layout is held as its own binding, so its views are reached
     * through that object's fields.
     */
    @NonNull
    public final IncludeShoppingListDetailContentBinding included;
    /**
     * Filled from the root of the tree, index 0 in the mapped array, so it is the same view that
     * getRoot returns.
     */
    @NonNull
    public final android.view.View shoppingListDetailsRoot;
    @NonNull
    public final androidx.appcompat.widget.Toolbar shoppingListDetailsToolbar;
    @NonNull
    public final com.pelranex.shoppinglist.ShoppingListDetailHeaderView shoppingListHeader;
    @Nullable
    public final android.view.View sideView;
    @Nullable
    public final androidx.constraintlayout.widget.Guideline startGuideline;


    /**
     * The parameters must follow the field order. The four nullable ones may be null when the
     * subclass maps no view for them.
     */
    protected ActivityShoppingListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.Guideline endGuideline
        , IncludeShoppingListDetailContentBinding included
        , android.view.View shoppingListDetailsRoot
        , androidx.appcompat.widget.Toolbar shoppingListDetailsToolbar
        , com.pelranex.shoppinglist.ShoppingListDetailHeaderView shoppingListHeader
        , android.view.View sideView
        , androidx.constraintlayout.widget.Guideline startGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.endGuideline = endGuideline;
        this.included = included;
        this.shoppingListDetailsRoot = shoppingListDetailsRoot;
        this.shoppingListDetailsToolbar = shoppingListDetailsToolbar;
        this.shoppingListHeader = shoppingListHeader;
        this.sideView = sideView;
        this.startGuideline = startGuideline;
    }

    @NonNull
    public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload below lets the caller supply one
        // instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with a null root nothing is
        // attached and root's layout params are not applied.
        return ViewDataBinding.<ActivityShoppingListDetailsBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_shopping_list_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<ActivityShoppingListDetailsBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_shopping_list_details, null, false, component);
    }
    public static ActivityShoppingListDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShoppingListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_shopping_list_details tree; the binding
        // returned by ViewDataBinding.bind is cast to this type.
        return (ActivityShoppingListDetailsBinding)bind(component, view, com.pelranex.R.layout.activity_shopping_list_details);
    }
}
