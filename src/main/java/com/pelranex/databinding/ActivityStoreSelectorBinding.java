/*
 * Gives typed access to the two buttons and the text body of activity_store_selector, along with
 * the static methods that create the binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_store_selector, and the bind overloads
 * reach ViewDataBinding.bind. The object returned may be ActivityStoreSelectorBindingImpl or
 * ActivityStoreSelectorBindingW800dpImpl, depending on which layout's tree is being bound. Both
 * fill these fields the same way.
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
 * Base binding for the activity_store_selector layout: one field for each view with an id, in name order.
 */
public abstract class ActivityStoreSelectorBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button storeSelectorChooseSkip;
    @NonNull
    public final android.widget.Button storeSelectorChooseStore;
    @NonNull
    public final android.widget.TextView tvTextBody;


    /**
     * The buttons come first and the text body last, following the field names rather than their
     * mapping indexes.
     */
    protected ActivityStoreSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button storeSelectorChooseSkip
        , android.widget.Button storeSelectorChooseStore
        , android.widget.TextView tvTextBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeSelectorChooseSkip = storeSelectorChooseSkip;
        this.storeSelectorChooseStore = storeSelectorChooseStore;
        this.tvTextBody = tvTextBody;
    }

    @NonNull
    public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; a null root leaves it
        // unattached.
        return ViewDataBinding.<ActivityStoreSelectorBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_store_selector, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<ActivityStoreSelectorBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_store_selector, null, false, component);
    }
    public static ActivityStoreSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStoreSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for either subclass, because both extend this class.
        return (ActivityStoreSelectorBinding)bind(component, view, com.pelranex.R.layout.activity_store_selector);
    }
}
