/*
 * Abstract binding type for the checkout-review product row, holding its text, image, separator
 * and container views plus a nested binding for the price block. The constructor only stores what
 * a subclass pulls out of the inflated tree; it does no lookups itself. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with item_checkout_review_product, and each bind overload
 * ends in ViewDataBinding.bind with the same id, using DataBindingUtil's default component when
 * the caller gives none.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemCheckoutReviewProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandName;
    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references rather
     * than holding children.
     */
    @NonNull
    public final Group cartAdditions;
    @NonNull
    public final TextView commentContent;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView format;
    @NonNull
    public final View headerSeparator;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView itemCommentLabel;
    @NonNull
    public final TextView itemCount;
    @NonNull
    public final ImageView itemImageDone;
    @NonNull
    public final FrameLayout layoutProductImage;
    @NonNull
    public final TextView name;
    /**
     * A nested binding for an included layout, not a view; callers reach its views through that
     * binding, and the subclass drives its rebinds from its own.
     */
    @NonNull
    public final ViewProductCellPriceWithSubtotalBinding priceAndSubtotal;
    @NonNull
    public final View productSeparator;
    @NonNull
    public final FrameLayout quantityButton;
    @NonNull
    public final ImageView quantityButtonBackground;
    @NonNull
    public final View separatorBackground;
    @NonNull
    public final TextView substitution;

    /**
     * _localFieldCount counts the observable objects the subclass watches; the concrete class
     * passes 1 for the nested price binding.
     */
    protected ItemCheckoutReviewProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandName
        , Group cartAdditions
        , TextView commentContent
        , ConstraintLayout container
        , TextView format
        , View headerSeparator
        , ImageView image
        , TextView itemCommentLabel
        , TextView itemCount
        , ImageView itemImageDone
        , FrameLayout layoutProductImage
        , TextView name
        , ViewProductCellPriceWithSubtotalBinding priceAndSubtotal
        , View productSeparator
        , FrameLayout quantityButton
        , ImageView quantityButtonBackground
        , View separatorBackground
        , TextView substitution
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandName = brandName;
        this.cartAdditions = cartAdditions;
        this.commentContent = commentContent;
        this.container = container;
        this.format = format;
        this.headerSeparator = headerSeparator;
        this.image = image;
        this.itemCommentLabel = itemCommentLabel;
        this.itemCount = itemCount;
        this.itemImageDone = itemImageDone;
        this.layoutProductImage = layoutProductImage;
        this.name = name;
        this.priceAndSubtotal = priceAndSubtotal;
        this.productSeparator = productSeparator;
        this.quantityButton = quantityButton;
        this.quantityButtonBackground = quantityButtonBackground;
        this.separatorBackground = separatorBackground;
        this.substitution = substitution;
    }
    @NonNull
    public static ItemCheckoutReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the row is returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCheckoutReviewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckoutReviewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the row is added to root, which must then be non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_review_product, root, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ItemCheckoutReviewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_review_product, null, false, component);
    }
    @NonNull
    public static ItemCheckoutReviewProductBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckoutReviewProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_checkout_review_product, as bind
        // chooses the binding class by that id.
        return (ItemCheckoutReviewProductBinding)bind(component, view, R.layout.item_checkout_review_product);
    }
}
