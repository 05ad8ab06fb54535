/*
 * Holds the RecipeDetailsViewModel for the ingredients-with-title section and gives the static
 * ways to inflate that layout or bind an existing view of it. The layout exposes no views as
 * fields. The only state is mViewModel, which subclasses fill through setViewModel and
 * getViewModel reads back. The @Bindable mark lets observers of this binding hear when the view
 * model is replaced.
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
 * Base binding for the view_recipe_detail_main_ingredients_with_title_section layout: one field for each view with an id, in name order.
 */
public abstract class ViewRecipeDetailMainIngredientsWithTitleSectionBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel mViewModel;

    protected ViewRecipeDetailMainIngredientsWithTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so each layout variant decides what a new model changes in its views.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false the view is inflated against
        // root's layout params but not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRecipeDetailMainIngredientsWithTitleSectionBinding>inflateInternal(inflater, com.pelranex.R.layout.view_recipe_detail_main_ingredients_with_title_section, root, attachToRoot, component);
    }
    @NonNull
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view's layout params from the XML are not resolved against
        // any parent.
        return ViewDataBinding.<ViewRecipeDetailMainIngredientsWithTitleSectionBinding>inflateInternal(inflater, com.pelranex.R.layout.view_recipe_detail_main_ingredients_with_title_section, null, false, component);
    }
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRecipeDetailMainIngredientsWithTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated copy of this layout; the layout id lets the
        // base class build the matching binding for the cast.
        return (ViewRecipeDetailMainIngredientsWithTitleSectionBinding)bind(component, view, com.pelranex.R.layout.view_recipe_detail_main_ingredients_with_title_section);
    }
}
