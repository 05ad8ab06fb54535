/*
 * Base binding for item_nutrition_facts_summary. It exposes no views with ids and holds one
 * bindable RecipeNutritionalFactsItemViewModel. setViewModel is left abstract, and getViewModel
 * reads the stored field. Static inflate and bind overloads pass the item_nutrition_facts_summary
 * layout id to ViewDataBinding, and the overloads without a component argument use
 * DataBindingUtil's default component.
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
 * Base binding for the item_nutrition_facts_summary layout: one field for each view with an id, in name order.
 */
public abstract class ItemNutritionFactsSummaryBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel mViewModel;

    /**
     * No view parameters, because the layout has no child views with ids.
     */
    protected ItemNutritionFactsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding decides how setting the model marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel getViewModel() {
        // Null until a model is set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes inflateInternal build the matching concrete binding.
        return ViewDataBinding.<ItemNutritionFactsSummaryBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_facts_summary, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached to anything.
        return ViewDataBinding.<ItemNutritionFactsSummaryBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_facts_summary, null, false, component);
    }
    public static ItemNutritionFactsSummaryBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNutritionFactsSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_nutrition_facts_summary.
        return (ItemNutritionFactsSummaryBinding)bind(component, view, com.pelranex.R.layout.item_nutrition_facts_summary);
    }
}
