/*
 * Binds activity_store_locator for the sw600dp configuration by reusing
 * ActivityStoreLocatorBindingImpl as it is.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The sw600dp variant of activity_store_locator. The app has no layout-sw600dp copy of that layout,
 * so the variant binds the same views in the same way as ActivityStoreLocatorBindingImpl.
 */
public class ActivityStoreLocatorBindingSw600dpImpl extends ActivityStoreLocatorBindingImpl {

    /**
     * Mapping, dirty tracking and rebinding all come from the superclass, so any change there
     * applies here too.
     */
    public ActivityStoreLocatorBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
