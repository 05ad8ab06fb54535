/*
 * Holds typed references to the views of the item_product_cell layout together with the
 * ProductCellViewModel it displays, and provides the static inflate and bind entry points that
 * create or attach a binding for that layout. Every inflate and bind overload ends in one
 * ViewDataBinding call keyed by the item_product_cell layout id, and the default binding component
 * is filled in when none is given. A concrete subclass supplies the views through the constructor
 * and implements setViewModel. getViewModel returns whatever mViewModel holds, so it stays null
 * until that field is written.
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
 * Base binding for the item_product_cell layout: one field for each view with an id, in name order.
 */
public abstract class ItemProductCellBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProductCellInfoBox;
    @NonNull
    public final androidx.cardview.widget.CardView cvProductContainer;
    @NonNull
    public final android.widget.ImageView ivMadeQc;
    @NonNull
    public final android.widget.ImageView ivProductCellPicture;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier labelBarrier;
    @NonNull
    public final com.pelranex.product.ProductActionButton pabProductCellAddToCart;
    @NonNull
    public final com.pelranex.product.ProductActionButton pabProductCellAddToLists;
    @NonNull
    public final android.view.View priceBarrier;
    /**
     * Typed as a plain View, unlike labelBarrier, so only View methods are reachable on it without
     * a cast.
     */
    @NonNull
    public final android.view.View productCellSeparator1;
    @NonNull
    public final android.view.View productCellSeparator2;
    @NonNull
    public final com.pelranex.shared.views.QuantityPicker qpProductCell;
    @NonNull
    public final android.widget.TextView tvProductCellBrand;
    @NonNull
    public final android.widget.TextView tvProductCellComparisonPrice;
    @NonNull
    public final android.widget.TextView tvProductCellCurrentPrice;
    @NonNull
    public final android.widget.TextView tvProductCellFormat;
    @NonNull
    public final android.widget.TextView tvProductCellProductName;
    @NonNull
    public final com.pelranex.shared.views.StrikedTextView tvProductCellRegularPrice;

    /**
     * Protected, so the subclass's setViewModel can write it. Null means no model is bound.
     */
    @Bindable
    protected com.pelranex.viewmodel.product.cells.ProductCellViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the set of observable fields the
     * subclass tracks. The view arguments follow in the same order as the fields.
     */
    protected ItemProductCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clProductCellInfoBox
        , androidx.cardview.widget.CardView cvProductContainer
        , android.widget.ImageView ivMadeQc
        , android.widget.ImageView ivProductCellPicture
        , androidx.constraintlayout.widget.Barrier labelBarrier
        , com.pelranex.product.ProductActionButton pabProductCellAddToCart
        , com.pelranex.product.ProductActionButton pabProductCellAddToLists
        , android.view.View priceBarrier
        , android.view.View productCellSeparator1
        , android.view.View productCellSeparator2
        , com.pelranex.shared.views.QuantityPicker qpProductCell
        , android.widget.TextView tvProductCellBrand
        , android.widget.TextView tvProductCellComparisonPrice
        , android.widget.TextView tvProductCellCurrentPrice
        , android.widget.TextView tvProductCellFormat
        , android.widget.TextView tvProductCellProductName
        , com.pelranex.shared.views.StrikedTextView tvProductCellRegularPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clProductCellInfoBox = clProductCellInfoBox;
        this.cvProductContainer = cvProductContainer;
        this.ivMadeQc = ivMadeQc;
        this.ivProductCellPicture = ivProductCellPicture;
        this.labelBarrier = labelBarrier;
        this.pabProductCellAddToCart = pabProductCellAddToCart;
        this.pabProductCellAddToLists = pabProductCellAddToLists;
        this.priceBarrier = priceBarrier;
        this.productCellSeparator1 = productCellSeparator1;
        this.productCellSeparator2 = productCellSeparator2;
        this.qpProductCell = qpProductCell;
        this.tvProductCellBrand = tvProductCellBrand;
        this.tvProductCellComparisonPrice = tvProductCellComparisonPrice;
        this.tvProductCellCurrentPrice = tvProductCellCurrentPrice;
        this.tvProductCellFormat = tvProductCellFormat;
        this.tvProductCellProductName = tvProductCellProductName;
        this.tvProductCellRegularPrice = tvProductCellRegularPrice;
    }

    /**
     * Abstract, so the concrete subclass decides how storing a model, or null, refreshes the
     * views.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel);

    /**
     * Reads the field directly, with no copy or check, so it reflects the last value stored.
     */
    @Nullable
    public com.pelranex.viewmodel.product.cells.ProductCellViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot true the new layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All root-aware inflation ends here, with the layout id fixed to item_product_cell and a
     * component that may be null.
     */
    @NonNull
    @Deprecated
    public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProductCellBinding>inflateInternal(inflater, com.pelranex.R.layout.item_product_cell, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root gets no layout parameters from a container until it
     * is added to one.
     */
    @NonNull
    public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fixes the root to null and the attach flag to false, while still letting the caller choose
     * the component.
     */
    @NonNull
    @Deprecated
    public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductCellBinding>inflateInternal(inflater, com.pelranex.R.layout.item_product_cell, null, false, component);
    }
    /**
     * Wraps an already inflated view, which must be the root of an item_product_cell layout for
     * the cast in the two-argument overload to hold.
     */
    public static ItemProductCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by the layout id and casts the result to this type.
     */
    @Deprecated
    public static ItemProductCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProductCellBinding)bind(component, view, com.pelranex.R.layout.item_product_cell);
    }
}
