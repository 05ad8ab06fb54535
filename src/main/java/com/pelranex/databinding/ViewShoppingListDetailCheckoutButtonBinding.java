/*
 * Declares the typed view fields and static entry points that both checkout-footer implementations
 * in this package share, so calling code can work with one type whichever implementation was
 * built. Callers get an instance through inflate, which builds the view tree from
 * R.layout.view_shopping_list_detail_checkout_button, or through bind, which wraps a root view
 * that already exists. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(), so both paths end in the same ViewDataBinding call.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ViewShoppingListDetailCheckoutButtonBinding extends ViewDataBinding {
    /**
     * Which fields hold a view depends on the subclass.
     * ViewShoppingListDetailCheckoutButtonBindingImpl passes null for buttonGroup, estimatedTotal,
     * estimatedTotalLabel and separator, and the W800dp subclass passes null for nine others, so
     * shared code must null-check any field it touches.
     */
    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final TextView cartLoyaltyLabel;

    @NonNull
    public final TextView estimatedTotal;

    @NonNull
    public final TextView estimatedTotalLabel;

    @NonNull
    public final ExpandableLayout footerAirMileExpandableLayout;

    @NonNull
    public final ImageView footerExpand;

    @NonNull
    public final ExpandableLayout footerExpandableLayout;

    @NonNull
    public final LinearLayout footerItems;

    @NonNull
    public final LinearLayout rootFooterContainer;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final Button shoppingListDetailCheckoutButton;

    @NonNull
    public final ProgressBar shoppingListDetailCheckoutButtonLoading;

    @NonNull
    public final LinearLayout stickyHeader;

    @NonNull
    public final LinearLayout stickyItems;

    @NonNull
    public final View topBackground;

    @NonNull
    public final ImageView topShadow;

    /**
     * This is the binding of the included transfer-buttons layout, not a view. Both subclasses
     * register it as a contained binding and forward invalidation, the lifecycle owner and
     * execution to it.
     */
    @NonNull
    public final ViewTransferButtonsBinding transferButtons;

    /**
     * The fields are final, so a subclass must supply every view here in this exact parameter
     * order, using null for a view it does not map. Both subclasses pass 1 for _localFieldCount: a
     * single observed slot, used for the included binding.
     */
    protected ViewShoppingListDetailCheckoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonGroup, TextView cartLoyaltyLabel, TextView estimatedTotal, TextView estimatedTotalLabel,
            ExpandableLayout footerAirMileExpandableLayout, ImageView footerExpand,
            ExpandableLayout footerExpandableLayout, LinearLayout footerItems, LinearLayout rootFooterContainer,
            FrameLayout rootView, View separator, Button shoppingListDetailCheckoutButton,
            ProgressBar shoppingListDetailCheckoutButtonLoading, LinearLayout stickyHeader, LinearLayout stickyItems,
            View topBackground, ImageView topShadow, ViewTransferButtonsBinding transferButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGroup = buttonGroup;
        this.cartLoyaltyLabel = cartLoyaltyLabel;
        this.estimatedTotal = estimatedTotal;
        this.estimatedTotalLabel = estimatedTotalLabel;
        this.footerAirMileExpandableLayout = footerAirMileExpandableLayout;
        this.footerExpand = footerExpand;
        this.footerExpandableLayout = footerExpandableLayout;
        this.footerItems = footerItems;
        this.rootFooterContainer = rootFooterContainer;
        this.rootView = rootView;
        this.separator = separator;
        this.shoppingListDetailCheckoutButton = shoppingListDetailCheckoutButton;
        this.shoppingListDetailCheckoutButtonLoading = shoppingListDetailCheckoutButtonLoading;
        this.stickyHeader = stickyHeader;
        this.stickyItems = stickyItems;
        this.topBackground = topBackground;
        this.topShadow = topShadow;
        this.transferButtons = transferButtons;
    }

    /**
     * Uses the default component. When attachToRoot is true, LayoutInflater adds the new tree to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id and returns the binding built for the inflated
        // root, typed as this base class.
        return ViewDataBinding.<ViewShoppingListDetailCheckoutButtonBinding>inflateInternal(
                inflater, R.layout.view_shopping_list_detail_checkout_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With no parent and false, the root view is not given parent layout parameters, and it
        // stays detached until the caller adds it.
        return ViewDataBinding.<ViewShoppingListDetailCheckoutButtonBinding>inflateInternal(
                inflater, R.layout.view_shopping_list_detail_checkout_button, null, false, component);
    }

    public static ViewShoppingListDetailCheckoutButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewShoppingListDetailCheckoutButtonBinding bind(@NonNull View view, Object component) {
        // The view passed in must be the root of this layout, and the cast assumes the binding
        // that comes back is a subclass of this type.
        return (ViewShoppingListDetailCheckoutButtonBinding)bind(component, view, R.layout.view_shopping_list_detail_checkout_button);
    }
}
