/*
 * Declares the typed view fields of the payment option layout and the static ways to get an
 * instance: inflating the layout, or binding a view already inflated from it. Every overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout's id. These build the concrete
 * subclass and pass the found views to the protected constructor. The fields are final and set
 * once there, so they point at the same views for the life of the binding.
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
 * Base binding for the view_payment_option layout: one field for each view with an id, in name order.
 */
public abstract class ViewPaymentOptionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View optionBackground;
    @NonNull
    public final android.widget.RadioButton optionButton;
    @NonNull
    public final android.widget.ImageView optionLogo;


    /**
     * The parameters come in field-name order, not slot order; a subclass has to pass each view in
     * the matching position.
     */
    protected ViewPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View optionBackground
        , android.widget.RadioButton optionButton
        , android.widget.ImageView optionLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionBackground = optionBackground;
        this.optionButton = optionButton;
        this.optionLogo = optionLogo;
    }

    @NonNull
    public static ViewPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With a non-null root and attachToRoot false, the
        // root view's layout params are resolved against root, but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPaymentOptionBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_option, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view's layout params from the XML are not resolved against
        // any parent.
        return ViewDataBinding.<ViewPaymentOptionBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_option, null, false, component);
    }
    public static ViewPaymentOptionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated copy of this layout; the layout id lets the
        // base class build the matching binding for the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPaymentOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPaymentOptionBinding)bind(component, view, com.pelranex.R.layout.view_payment_option);
    }
}
