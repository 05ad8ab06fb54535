/*
 * Declares the four plate image views and the TadaPresentationViewModel variable for the
 * fragment_tada_presentation layout, plus the static methods that create the binding. inflate
 * builds the views and returns the binding the subclass made for them, and bind attaches one to an
 * existing tree. The view model is kept in the protected mViewModel, which the subclass setter
 * writes. A change to it triggers a binding pass that pushes the model's labels, logo and buttons
 * into the subclass's private views.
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
 * Base binding for the fragment_tada_presentation layout: one field for each view with an id, in name order.
 */
public abstract class FragmentTadaPresentationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The four plates reach the constructor from slots 9, 7, 8 and 6 of the subclass's bindings
     * array, each found by id.
     */
    @NonNull
    public final android.widget.ImageView bottomPlate;
    @NonNull
    public final android.widget.ImageView leftPlate;
    @NonNull
    public final android.widget.ImageView rightPlate;
    @NonNull
    public final android.widget.ImageView topPlate;

    @Bindable
    protected com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel mViewModel;

    protected FragmentTadaPresentationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bottomPlate
        , android.widget.ImageView leftPlate
        , android.widget.ImageView rightPlate
        , android.widget.ImageView topPlate
    ) {
        // The plate fields are assigned once here and no binding pass touches them.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPlate = bottomPlate;
        this.leftPlate = leftPlate;
        this.rightPlate = rightPlate;
        this.topPlate = topPlate;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; a null model is
     * stored, but the binding pass then skips every adapter, so the views keep what they showed.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before any was set.
        return mViewModel;
    }

    @NonNull
    public static FragmentTadaPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTadaPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root receives the new views or only lends layout
        // parameters.
        return ViewDataBinding.<FragmentTadaPresentationBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_tada_presentation, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTadaPresentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTadaPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is built with no parent, so it is detached and has no parent layout parameters.
        return ViewDataBinding.<FragmentTadaPresentationBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_tada_presentation, null, false, component);
    }
    public static FragmentTadaPresentationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTadaPresentationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_tada_presentation.
        return (FragmentTadaPresentationBinding)bind(component, view, com.pelranex.R.layout.fragment_tada_presentation);
    }
}
