/*
 * Declares the typed binding for the radio button item layout: it holds a bindable
 * RadioButtonViewModel that a subclass pushes into the views. It also provides static inflate and
 * bind entry points, each of which resolves to layout item_radio_button.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

public abstract class ItemRadioButtonBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RadioButtonViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to the base class as the number of observable slots the
     * subclass will use.
     */
    public ItemRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the subclass; getViewModel only returns what that implementation stored in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable RadioButtonViewModel ViewModel);
    @Nullable
    public RadioButtonViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The overloads without a component use DataBindingUtil's default component and forward to the
     * deprecated overloads that take one.
     */
    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_radio_button, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_radio_button, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * item_radio_button.
     */
    @NonNull
    public static ItemRadioButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRadioButtonBinding)bind(component, view, R.layout.item_radio_button);
    }
}
