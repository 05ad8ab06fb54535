/*
 * Declares the shared type for the view_common_shopping_cart_shopping_list_detail layout, with one
 * public field per id view. The views include images, labels, a spinner, a container and the
 * project's own CommentEditText and StrikedTextView. Instances come from inflate or bind, which
 * pass the layout's resource id to the ViewDataBinding library and cast its result to this type.
 * The concrete subclass supplies all fourteen views to the protected constructor, and the fields
 * never change after that. The overloads without a component use DataBindingUtil's default
 * component, and the ones that take a component are deprecated.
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
 * Base binding for the view_common_shopping_cart_shopping_list_detail layout: one field for each view with an id, in name order.
 */
public abstract class ViewCommonShoppingCartShoppingListDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * cartAdditions is a LinearLayout, so it is kept as a container rather than a text field.
     */
    @NonNull
    public final android.widget.LinearLayout cartAdditions;
    /**
     * Kept as com.pelranex.shared.views.CommentEditText, so callers can reach that class's own
     * members without a cast.
     */
    @NonNull
    public final com.pelranex.shared.views.CommentEditText comment;
    @NonNull
    public final android.widget.TextView itemBrandName;
    @NonNull
    public final android.widget.TextView itemCommentLabel;
    @NonNull
    public final android.widget.TextView itemFormat;
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.ImageView itemImageDone;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.widget.TextView itemSubtotal;
    @NonNull
    public final android.widget.TextView itemSubtotalLabel;
    /**
     * itemSubtotalStriked and itemUnitPriceStriked are typed as
     * com.pelranex.shared.views.StrikedTextView, while itemSubtotal and the label fields are plain
     * TextViews.
     */
    @NonNull
    public final com.pelranex.shared.views.StrikedTextView itemSubtotalStriked;
    @NonNull
    public final android.widget.TextView itemUnitPriceLabel;
    @NonNull
    public final com.pelranex.shared.views.StrikedTextView itemUnitPriceStriked;
    @NonNull
    public final android.widget.Spinner substitutionOption;


    /**
     * The parameters are in alphabetical field order, not layout order. Eight of them are
     * TextViews or ImageViews, so two swapped arguments of the same type still compile and wire
     * the wrong views. Any subclass has to match each position exactly.
     */
    protected ViewCommonShoppingCartShoppingListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cartAdditions
        , com.pelranex.shared.views.CommentEditText comment
        , android.widget.TextView itemBrandName
        , android.widget.TextView itemCommentLabel
        , android.widget.TextView itemFormat
        , android.widget.ImageView itemImage
        , android.widget.ImageView itemImageDone
        , android.widget.TextView itemName
        , android.widget.TextView itemSubtotal
        , android.widget.TextView itemSubtotalLabel
        , com.pelranex.shared.views.StrikedTextView itemSubtotalStriked
        , android.widget.TextView itemUnitPriceLabel
        , com.pelranex.shared.views.StrikedTextView itemUnitPriceStriked
        , android.widget.Spinner substitutionOption
    ) {
        // The local field count goes to the superclass unchanged; the Impl subclass reports 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartAdditions = cartAdditions;
        this.comment = comment;
        this.itemBrandName = itemBrandName;
        this.itemCommentLabel = itemCommentLabel;
        this.itemFormat = itemFormat;
        this.itemImage = itemImage;
        this.itemImageDone = itemImageDone;
        this.itemName = itemName;
        this.itemSubtotal = itemSubtotal;
        this.itemSubtotalLabel = itemSubtotalLabel;
        this.itemSubtotalStriked = itemSubtotalStriked;
        this.itemUnitPriceLabel = itemUnitPriceLabel;
        this.itemUnitPriceStriked = itemUnitPriceStriked;
        this.substitutionOption = substitutionOption;
    }

    @NonNull
    public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component, so only
        // that method calls inflateInternal with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root, but the binding returned
        // still wraps the layout's own root.
        return ViewDataBinding.<ViewCommonShoppingCartShoppingListDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.view_common_shopping_cart_shopping_list_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned view is detached, and its root layout_
        // attributes have no parent to build LayoutParams from.
        return ViewDataBinding.<ViewCommonShoppingCartShoppingListDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.view_common_shopping_cart_shopping_list_detail, null, false, component);
    }
    public static ViewCommonShoppingCartShoppingListDetailBinding bind(@NonNull View view) {
        // Uses the default component for binding an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCommonShoppingCartShoppingListDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to come from this layout; the cast narrows the library's general binding
        // type to this class.
        return (ViewCommonShoppingCartShoppingListDetailBinding)bind(component, view, com.pelranex.R.layout.view_common_shopping_cart_shopping_list_detail);
    }
}
