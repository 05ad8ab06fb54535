/*
 * Declares the shared type for the view_choose_store layout, holding one public view field for
 * each id. Callers get an instance through inflate or bind. Each of these calls the
 * ViewDataBinding library with this layout's resource id, and the library builds the concrete
 * subclass and casts it to this type. The subclass supplies every view through the protected
 * constructor, which sets the fields once. The overloads that take no component pass
 * DataBindingUtil's default component, and the overloads that take a component are marked
 * deprecated.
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
 * Base binding for the view_choose_store layout: one field for each view with an id, in name order.
 */
public abstract class ViewChooseStoreBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every field is final and set only in the constructor, so each one points for its whole life
     * at a view of the single layout instance this binding wraps.
     */
    @NonNull
    public final android.widget.ImageView actionPhone;
    @NonNull
    public final android.widget.Button changeButton;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.Button noStoreButton;
    @NonNull
    public final android.widget.TextView noStoreDescription;
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final android.widget.ProgressBar placeholderLoading;
    @NonNull
    public final android.widget.Button retryButton;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView storeAddress;
    @NonNull
    public final android.widget.TextView storeName;


    /**
     * The view parameters follow the alphabetical field order, not the order of the views in the
     * layout. Several share a type: errorMessage, noStoreDescription, phoneNumber, storeAddress
     * and storeName are all TextViews, and three are Buttons. A subclass that passes two of them
     * in swapped positions still compiles and silently wires the wrong views.
     */
    protected ViewChooseStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionPhone
        , android.widget.Button changeButton
        , android.widget.TextView errorMessage
        , android.widget.Button noStoreButton
        , android.widget.TextView noStoreDescription
        , android.widget.TextView phoneNumber
        , android.widget.ProgressBar placeholderLoading
        , android.widget.Button retryButton
        , android.view.View separator
        , android.widget.TextView storeAddress
        , android.widget.TextView storeName
    ) {
        // The superclass is given the local field count that the subclass reports;
        // ViewChooseStoreBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionPhone = actionPhone;
        this.changeButton = changeButton;
        this.errorMessage = errorMessage;
        this.noStoreButton = noStoreButton;
        this.noStoreDescription = noStoreDescription;
        this.phoneNumber = phoneNumber;
        this.placeholderLoading = placeholderLoading;
        this.retryButton = retryButton;
        this.separator = separator;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
    }

    @NonNull
    public static ViewChooseStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated overload with DataBindingUtil's default component, so both
        // paths share one inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChooseStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the library inflates into root, and the returned binding
        // still wraps the view_choose_store view.
        return ViewDataBinding.<ViewChooseStoreBinding>inflateInternal(inflater, com.pelranex.R.layout.view_choose_store, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChooseStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChooseStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and its XML layout_
        // attributes get no parent to build LayoutParams from.
        return ViewDataBinding.<ViewChooseStoreBinding>inflateInternal(inflater, com.pelranex.R.layout.view_choose_store, null, false, component);
    }
    public static ViewChooseStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChooseStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from view_choose_store; the cast narrows the
        // library's general return type to this class.
        return (ViewChooseStoreBinding)bind(component, view, com.pelranex.R.layout.view_choose_store);
    }
}
