/*
 * Holds the RecipeDetailsViewModel for the ingredient detail layout and offers static inflate and
 * bind entry points. The layout has a default and an sw600dp variant. The concrete class returned
 * therefore depends on which resource the device configuration inflates, so callers should use
 * only this base type.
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
 * Base binding for the view_recipe_ingredient_detail layout: one field for each view with an id, in name order.
 */
public abstract class ViewRecipeIngredientDetailBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel mViewModel;

    protected ViewRecipeIngredientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract because each layout variant handles a new model in its own views.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false the view takes root's layout
        // params but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRecipeIngredientDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.view_recipe_ingredient_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view's layout params from the XML are not resolved against
        // any parent.
        return ViewDataBinding.<ViewRecipeIngredientDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.view_recipe_ingredient_detail, null, false, component);
    }
    public static ViewRecipeIngredientDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRecipeIngredientDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated copy of either variant of this layout; the cast
        // holds for both because both subclasses extend this type.
        return (ViewRecipeIngredientDetailBinding)bind(component, view, com.pelranex.R.layout.view_recipe_ingredient_detail);
    }
}
