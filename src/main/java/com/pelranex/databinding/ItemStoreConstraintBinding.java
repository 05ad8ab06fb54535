/*
 * Declares typed access to the item_store_constraint layout: address lines, distance, name, a
 * radio button and a delivery icon, plus a section holding two included button layouts with their
 * own bindings. It also holds the static inflate and bind entry points, which all route through
 * ViewDataBinding with the item_store_constraint layout id and fill in the default component when
 * none is given. No bindable field is declared, so the concrete subclass only supplies views and
 * nested bindings.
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
 * Base binding for the item_store_constraint layout: one field for each view with an id, in name order.
 */
public abstract class ItemStoreConstraintBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressLineOne;
    @NonNull
    public final android.widget.TextView addressLineTwo;
    @NonNull
    public final android.widget.ImageView deliveryTruckIcon;
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final android.widget.TextView name;
    /**
     * Held as a field so callers can read or set the checked state of the row directly.
     */
    @NonNull
    public final android.widget.RadioButton radioButton;
    /**
     * A nested binding for an included layout rather than a view, so its own fields give access to
     * the button's views.
     */
    @NonNull
    public final VoilaShopInstoreButtonBinding storeShopButton;
    /**
     * The container that holds the two included button layouts.
     */
    @NonNull
    public final android.widget.LinearLayout voilaButtonSection;
    /**
     * The second included button, also held as a binding rather than a view.
     */
    @NonNull
    public final VoilaShopOnlineButtonBinding voilaShopButton;


    /**
     * The arguments follow field order, and the two button arguments are bindings, which the
     * subclass must create before this call.
     */
    protected ItemStoreConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressLineOne
        , android.widget.TextView addressLineTwo
        , android.widget.ImageView deliveryTruckIcon
        , android.widget.TextView distance
        , android.widget.TextView name
        , android.widget.RadioButton radioButton
        , VoilaShopInstoreButtonBinding storeShopButton
        , android.widget.LinearLayout voilaButtonSection
        , VoilaShopOnlineButtonBinding voilaShopButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineOne = addressLineOne;
        this.addressLineTwo = addressLineTwo;
        this.deliveryTruckIcon = deliveryTruckIcon;
        this.distance = distance;
        this.name = name;
        this.radioButton = radioButton;
        this.storeShopButton = storeShopButton;
        this.voilaButtonSection = voilaButtonSection;
        this.voilaShopButton = voilaShopButton;
    }

    /**
     * Uses the default component. root receives the new layout only when attachToRoot is true.
     */
    @NonNull
    public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every root-aware inflation ends here, with the store layout id fixed.
     */
    @NonNull
    @Deprecated
    public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStoreConstraintBinding>inflateInternal(inflater, com.pelranex.R.layout.item_store_constraint, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false for attachment, so the returned root is not yet in any
     * container.
     */
    @NonNull
    @Deprecated
    public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemStoreConstraintBinding>inflateInternal(inflater, com.pelranex.R.layout.item_store_constraint, null, false, component);
    }
    /**
     * The view must be the root of an item_store_constraint layout for the cast in the next
     * overload to hold.
     */
    public static ItemStoreConstraintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by the store layout id and casts the result to this type.
     */
    @Deprecated
    public static ItemStoreConstraintBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStoreConstraintBinding)bind(component, view, com.pelranex.R.layout.item_store_constraint);
    }
}
