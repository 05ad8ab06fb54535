/*
 * Holds the views of the nutritional facts section: four included summary bindings (calories,
 * carbs, fiber, protein), a section title TextView, and the bindable summary view model.
 * Subclasses take the view references through the constructor and implement setViewModel. The
 * static inflate and bind methods hand the layout resource to ViewDataBinding. The library then
 * builds the concrete binding for whichever layout variant it inflated. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;

public abstract class ViewRecipeNutitionalFactsBinding extends ViewDataBinding {
  @NonNull
  public final ItemNutritionFactsSummaryBinding calories;

  @NonNull
  public final ItemNutritionFactsSummaryBinding carbs;

  @NonNull
  public final ItemNutritionFactsSummaryBinding fiber;

  @NonNull
  public final ItemNutritionFactsSummaryBinding protein;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Written only by subclass setViewModel implementations; getViewModel returns it as is, so it is
   * null until a model is set.
   */
  @Bindable
  protected RecipeNutritionalFactsSummaryViewModel mViewModel;

  protected ViewRecipeNutitionalFactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemNutritionFactsSummaryBinding calories,
      ItemNutritionFactsSummaryBinding carbs, ItemNutritionFactsSummaryBinding fiber,
      ItemNutritionFactsSummaryBinding protein, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calories = calories;
    this.carbs = carbs;
    this.fiber = fiber;
    this.protein = protein;
    this.sectionTitle = sectionTitle;
  }

  /**
   * Shown implementations store the model, set their view-model dirty bit and request a rebind;
   * passing null clears the four child view models on the next pass.
   */
  public abstract void setViewModel(@Nullable RecipeNutritionalFactsSummaryViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsSummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null, in which case nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it, cast to this type.
    return ViewDataBinding.<ViewRecipeNutitionalFactsBinding>inflateInternal(inflater, R.layout.view_recipe_nutitional_facts, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ViewRecipeNutitionalFactsBinding>inflateInternal(inflater, R.layout.view_recipe_nutitional_facts, null, false, component);
  }

  public static ViewRecipeNutitionalFactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the library returns a binding of
    // this type.
    return (ViewRecipeNutitionalFactsBinding)bind(component, view, R.layout.view_recipe_nutitional_facts);
  }
}
