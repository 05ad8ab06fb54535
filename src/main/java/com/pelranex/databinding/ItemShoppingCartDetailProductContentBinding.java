/*
 * Declares typed access to the item_shopping_cart_detail_product_content layout: plain views plus
 * two nested bindings for included layouts. It also holds the static inflate and bind entry
 * points, which all route through ViewDataBinding with this layout's id. It declares no bindable
 * field, so it offers no model getter or setter, and the concrete subclass only supplies the views
 * through the constructor.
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
 * Base binding for the item_shopping_cart_detail_product_content layout: one field for each view with an id, in name order.
 */
public abstract class ItemShoppingCartDetailProductContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemCount;
    /**
     * A view binding rather than a data binding for the included quantity row. It holds direct
     * references to the decrease, increase and quantity views and has no rebind cycle of its own.
     */
    @NonNull
    public final ItemShoppingCartShoppingListQuantityContainerBinding quantityContainer;
    /**
     * A data binding for an included layout. The subclass registers it as a contained binding, so
     * invalidation, pending checks and execution are forwarded to it.
     */
    @NonNull
    public final ViewCommonShoppingCartShoppingListDetailBinding itemShoppingCartDetailProductContentVn2;
    @NonNull
    public final android.widget.TextView itemUnitPrice;
    @NonNull
    public final android.widget.FrameLayout quantityButton;
    @NonNull
    public final android.widget.ImageView quantityButtonBackground;
    /**
     * The layout's root ConstraintLayout, kept as a named field in addition to getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * The arguments come in field order. The concrete subclass fills them from its mapped views
     * array, so the two orders must stay in step.
     */
    protected ItemShoppingCartDetailProductContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemCount
        , ItemShoppingCartShoppingListQuantityContainerBinding quantityContainer
        , ViewCommonShoppingCartShoppingListDetailBinding itemShoppingCartDetailProductContentVn2
        , android.widget.TextView itemUnitPrice
        , android.widget.FrameLayout quantityButton
        , android.widget.ImageView quantityButtonBackground
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCount = itemCount;
        this.quantityContainer = quantityContainer;
        this.itemShoppingCartDetailProductContentVn2 = itemShoppingCartDetailProductContentVn2;
        this.itemUnitPrice = itemUnitPrice;
        this.quantityButton = quantityButton;
        this.quantityButtonBackground = quantityButtonBackground;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the default component. root receives the new layout only when attachToRoot is true.
     */
    @NonNull
    public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every root-aware inflation ends here, with the layout id fixed and a component that may be
     * null.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingCartDetailProductContentBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_cart_detail_product_content, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false for attachment, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    @Deprecated
    public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingCartDetailProductContentBinding>inflateInternal(inflater, com.pelranex.R.layout.item_shopping_cart_detail_product_content, null, false, component);
    }
    /**
     * Binds an existing view, which must be the root of this layout, using the default component.
     */
    public static ItemShoppingCartDetailProductContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by this layout's id and casts it. The cast only holds for a view
     * inflated from this layout.
     */
    @Deprecated
    public static ItemShoppingCartDetailProductContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShoppingCartDetailProductContentBinding)bind(component, view, com.pelranex.R.layout.item_shopping_cart_detail_product_content);
    }
}
