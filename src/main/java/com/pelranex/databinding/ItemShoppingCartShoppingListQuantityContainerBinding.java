/*
 * Binds the quantity row layout with plain view lookups instead of data binding. bind finds the
 * decrease, increase and quantity children by id and keeps the root as both rootView and
 * quantityContainer. The inflate overloads build the view tree and pass it to bind, so every
 * instance is created through bind and the private constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the item_shopping_cart_shopping_list_quantity_container layout: the quantity
 * row with its decrease and increase buttons.
 */
public final class ItemShoppingCartShoppingListQuantityContainerBinding implements ViewBinding {
    /**
     * Root of the layout. quantityContainer refers to the same LinearLayout object.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView decrease;
    @NonNull
    public final ImageView increase;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final LinearLayout quantityContainer;

    private ItemShoppingCartShoppingListQuantityContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView decrease,
            @NonNull ImageView increase, @NonNull TextView quantity, @NonNull LinearLayout quantityContainer) {
        this.rootView = rootView;
        this.decrease = decrease;
        this.increase = increase;
        this.quantity = quantity;
        this.quantityContainer = quantityContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingCartShoppingListQuantityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingCartShoppingListQuantityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag false even when attaching, so bind always receives the
        // layout's own root rather than the parent. Attaching is done afterwards with addView.
        View root = inflater.inflate(com.pelranex.R.layout.item_shopping_cart_shopping_list_quantity_container, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when a view of the layout is missing, naming its id.
     */
    @NonNull
    public static ItemShoppingCartShoppingListQuantityContainerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it holds the first missing view's id.
        // For example, if decrease is found but increase is not, the message names increase.
        int id = com.pelranex.R.id.decrease;
        ImageView decrease = ViewBindings.findChildViewById(rootView, id);
        if (decrease != null) {
            id = com.pelranex.R.id.increase;
            ImageView increase = ViewBindings.findChildViewById(rootView, id);
            if (increase != null) {
                id = com.pelranex.R.id.quantity;
                TextView quantity = ViewBindings.findChildViewById(rootView, id);
                if (quantity != null) {
                    // The root itself is the container, so rootView must be a LinearLayout or this
                    // cast throws ClassCastException.
                    LinearLayout quantityContainer = (LinearLayout) rootView;
                    return new ItemShoppingCartShoppingListQuantityContainerBinding((LinearLayout) rootView, decrease, increase, quantity, quantityContainer);
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
