/*
 * Abstract base binding for the recipe_ingredient_detail layout. It holds a checkbox, a button and
 * a RecyclerView as final fields, plus a bindable RecipeDetailsViewModel. The static inflate
 * methods inflate the layout resource and return the binding that ViewDataBinding builds for it,
 * and bind attaches a binding to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work; subclasses supply setViewModel.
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
 * Base binding for the recipe_ingredient_detail layout: one field for each view with an id, in name order.
 */
public abstract class RecipeIngredientDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox ingredientToggle;
    @NonNull
    public final android.widget.Button recipeDetailAddButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recipeIngredientContainer;

    @Bindable
    protected com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass. _localFieldCount tells
     * ViewDataBinding how many observable slots to allocate.
     */
    protected RecipeIngredientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox ingredientToggle
        , android.widget.Button recipeDetailAddButton
        , androidx.recyclerview.widget.RecyclerView recipeIngredientContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ingredientToggle = ingredientToggle;
        this.recipeDetailAddButton = recipeDetailAddButton;
        this.recipeIngredientContainer = recipeIngredientContainer;
    }

    /**
     * Implementations must store the model in mViewModel, or getViewModel will keep returning the
     * old value.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root at once. With false, root
        // only supplies layout parameters and the caller adds the view later.
        return ViewDataBinding.<RecipeIngredientDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_ingredient_detail, root, attachToRoot, component);
    }
    @NonNull
    public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root gets no layout parameters from a container
        // until the caller adds it somewhere.
        return ViewDataBinding.<RecipeIngredientDetailBinding>inflateInternal(inflater, com.pelranex.R.layout.recipe_ingredient_detail, null, false, component);
    }
    public static RecipeIngredientDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecipeIngredientDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the mapper choose which binding class to build for view; the result
        // is cast to this base type.
        return (RecipeIngredientDetailBinding)bind(component, view, com.pelranex.R.layout.recipe_ingredient_detail);
    }
}
