/*
 * Abstract base for a single main-ingredient row, with no view fields and one bindable
 * RecipeMainIngredientViewModel. The subclass's setViewModel stores the model and schedules a
 * pass, and getViewModel returns the last one set, or null. Static helpers inflate
 * recipe_detail_main_ingredient or bind an existing view to it.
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
 * Base binding for the recipe_detail_main_ingredient layout: one field for each view with an id, in name order.
 */
public abstract class RecipeDetailMainIngredientBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel mViewModel;

    protected RecipeDetailMainIngredientBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented in RecipeDetailMainIngredientBindingImpl; setVariable with BR.viewModel also
     * routes here.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel getViewModel() {
        // Null until setViewModel runs.
        return mViewModel;
    }

    @NonNull
    public static RecipeDetailMainIngredientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeDetailMainIngredientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<RecipeDetailMainIngredientBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_detail_main_ingredient, root, attachToRoot, component);
    }
    @NonNull
    public static RecipeDetailMainIngredientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeDetailMainIngredientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller adds the view itself.
        return ViewDataBinding.<RecipeDetailMainIngredientBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_detail_main_ingredient, null, false, component);
    }
    public static RecipeDetailMainIngredientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecipeDetailMainIngredientBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout; the cast depends on that.
        return (RecipeDetailMainIngredientBinding)bind(component, view, com.pelranex.R.layout.recipe_detail_main_ingredient);
    }
}
