/*
 * Abstract binding type for the choose-address item, exposing its card, content layout, radio
 * button, two text views and an AddressCFC2VoilaBanner view as final fields. The constructor only
 * stores views a subclass has already looked up. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with item_choose_address, and the bind overloads in
 * ViewDataBinding.bind with the same id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.settings.AddressCFC2VoilaBanner;

public abstract class ItemChooseAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final AddressCFC2VoilaBanner addressCfc2VoilaBanner;
    @NonNull
    public final TextView addressName;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final RadioButton radioButton;
    /**
     * A field named root, typed as the CardView; the concrete class fills it from slot 0, the root
     * of the layout.
     */
    @NonNull
    public final CardView root;

    /**
     * Here root is the CardView for the field of that name, while _root is the view tree handed to
     * the base class.
     */
    protected ItemChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , AddressCFC2VoilaBanner addressCfc2VoilaBanner
        , TextView addressName
        , ConstraintLayout mainContent
        , RadioButton radioButton
        , CardView root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressCfc2VoilaBanner = addressCfc2VoilaBanner;
        this.addressName = addressName;
        this.mainContent = mainContent;
        this.radioButton = radioButton;
        this.root = root;
    }
    @NonNull
    public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // In the static methods root is the parent ViewGroup, unrelated to the root field; with
        // attachToParent true the item is added to it.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_address, root, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_address, null, false, component);
    }
    @NonNull
    public static ItemChooseAddressBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChooseAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_choose_address.
        return (ItemChooseAddressBinding)bind(component, view, R.layout.item_choose_address);
    }
}
