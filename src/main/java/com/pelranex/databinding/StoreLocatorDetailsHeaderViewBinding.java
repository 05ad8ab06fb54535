/*
 * Abstract base binding for the store_locator_details_header_view layout. It holds the layout's
 * six views, three image views and three text views, as final fields and declares no bindable
 * variable. The static inflate methods inflate that layout resource and return the binding
 * ViewDataBinding builds for whichever layout variant was chosen, and bind wraps a view that is
 * already inflated. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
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
 * Base binding for the store_locator_details_header_view layout: one field for each view with an id, in name order.
 */
public abstract class StoreLocatorDetailsHeaderViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The fields are public and final, so callers write to these views directly; no binding
     * expression fills them.
     */
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.ImageView storeDetailsDeliveryIcon;
    @NonNull
    public final android.widget.TextView storeDetailsDistance;
    @NonNull
    public final android.widget.TextView storeDetailsName;
    @NonNull
    public final android.widget.ImageView storeDetailsRachelleBeryIcon;
    @NonNull
    public final android.widget.TextView storeDetailsRachelleBeryStore;


    /**
     * The parameter order must match the super calls in the subclasses, which pass each view cast
     * to the type declared here.
     */
    protected StoreLocatorDetailsHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeBtn
        , android.widget.ImageView storeDetailsDeliveryIcon
        , android.widget.TextView storeDetailsDistance
        , android.widget.TextView storeDetailsName
        , android.widget.ImageView storeDetailsRachelleBeryIcon
        , android.widget.TextView storeDetailsRachelleBeryStore
    ) {
        // Both subclasses pass 0 here, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.storeDetailsDeliveryIcon = storeDetailsDeliveryIcon;
        this.storeDetailsDistance = storeDetailsDistance;
        this.storeDetailsName = storeDetailsName;
        this.storeDetailsRachelleBeryIcon = storeDetailsRachelleBeryIcon;
        this.storeDetailsRachelleBeryStore = storeDetailsRachelleBeryStore;
    }

    @NonNull
    public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class for the layout variant in use, so the returned
        // object may be either subclass.
        return ViewDataBinding.<StoreLocatorDetailsHeaderViewBinding>inflateInternal(inflater, com.pelranex.R.layout.store_locator_details_header_view, root, attachToRoot, component);
    }
    @NonNull
    public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return ViewDataBinding.<StoreLocatorDetailsHeaderViewBinding>inflateInternal(inflater, com.pelranex.R.layout.store_locator_details_header_view, null, false, component);
    }
    public static StoreLocatorDetailsHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoreLocatorDetailsHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the mapper pick the binding class from the view's layout tag; the
        // result is cast to this base type.
        return (StoreLocatorDetailsHeaderViewBinding)bind(component, view, com.pelranex.R.layout.store_locator_details_header_view);
    }
}
