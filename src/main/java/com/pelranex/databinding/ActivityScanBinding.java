/*
 * Gives typed access to the views of the activity_scan layout, along with the static methods that
 * create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_scan, and every bind overload ends in ViewDataBinding.bind. So the caller gets
 * back a concrete subclass whose constructor has already filled the final fields. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base binding for the activity_scan layout: one field for each view with an id, in name order.
 */
public abstract class ActivityScanBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View scanBg;
    @NonNull
    public final android.widget.TextView scanNoAutoFocusWarning;
    /**
     * The success popup is an included layout, so it is held as its own binding object, and its
     * views are reached through that binding's fields.
     */
    @NonNull
    public final ViewScanSuccessBinding successPopup;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.journeyapps.barcodescanner.CompoundBarcodeView zxingBarcodeScanner;


    /**
     * Subclasses pass in the views they found in the inflated tree. Because the fields are final,
     * they are set here once and stay the same for the life of the binding.
     */
    protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View scanBg
        , android.widget.TextView scanNoAutoFocusWarning
        , ViewScanSuccessBinding successPopup
        , androidx.appcompat.widget.Toolbar toolbar
        , com.journeyapps.barcodescanner.CompoundBarcodeView zxingBarcodeScanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanBg = scanBg;
        this.scanNoAutoFocusWarning = scanNoAutoFocusWarning;
        this.successPopup = successPopup;
        this.toolbar = toolbar;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root and root supplies its layout
        // params; a null root means nothing is attached.
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_scan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_scan, null, false, component);
    }
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_scan tree; whatever binding
        // ViewDataBinding.bind returns for it is cast to this type.
        return (ActivityScanBinding)bind(component, view, com.pelranex.R.layout.activity_scan);
    }
}
