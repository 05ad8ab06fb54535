/*
 * Abstract base for the main-ingredients section, holding one RecyclerView reference and a
 * bindable RecipeDetailsViewModel. A subclass passes the mapped RecyclerView into the constructor
 * and implements setViewModel, and getViewModel returns the last model set. The static helpers
 * inflate recipe_detail_main_ingredients or bind an existing view, returning the binding typed as
 * this base.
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
 * Base binding for the recipe_detail_main_ingredients layout: one field for each view with an id, in name order.
 */
public abstract class RecipeDetailMainIngredientsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and set once in the constructor; no expression in this class fills it with items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecipeDetailMainIngredientsContainer;

    @Bindable
    protected com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel mViewModel;

    protected RecipeDetailMainIngredientsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvRecipeDetailMainIngredientsContainer
    ) {
        // The base constructor runs first, then the RecyclerView is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecipeDetailMainIngredientsContainer = rvRecipeDetailMainIngredientsContainer;
    }

    /**
     * Left to the subclass, which decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel getViewModel() {
        // Returns the last model stored by setViewModel, or null.
        return mViewModel;
    }

    @NonNull
    public static RecipeDetailMainIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeDetailMainIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only if attachToRoot is true.
        return ViewDataBinding.<RecipeDetailMainIngredientsBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_detail_main_ingredients, root, attachToRoot, component);
    }
    @NonNull
    public static RecipeDetailMainIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeDetailMainIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation; the view is returned unattached.
        return ViewDataBinding.<RecipeDetailMainIngredientsBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_detail_main_ingredients, null, false, component);
    }
    public static RecipeDetailMainIngredientsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecipeDetailMainIngredientsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of this layout; the cast relies on the view coming from
        // recipe_detail_main_ingredients.
        return (RecipeDetailMainIngredientsBinding)bind(component, view, com.pelranex.R.layout.recipe_detail_main_ingredients);
    }
}
