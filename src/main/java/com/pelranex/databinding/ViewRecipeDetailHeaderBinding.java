/*
 * Declares the data binding for the recipe detail header: a period title text view, a nested title
 * binding, and a RecipeDetailsViewModel variable whose setter a layout-specific subclass supplies.
 * All inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind with the
 * view_recipe_detail_header layout id, so the object returned is whichever binding class the data
 * binding library maps to that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, so the two routes differ only in which component is used.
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
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public abstract class ViewRecipeDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView mealPlannerPeriodTitle;

  /**
   * Binding of the included title layout; its view model is handed over by this binding rather
   * than set directly on the view.
   */
  @NonNull
  public final ViewRecipeDetailHeaderTitleBinding recipeTitleContainer;

  @Bindable
  protected RecipeDetailsViewModel mViewModel;

  protected ViewRecipeDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mealPlannerPeriodTitle, ViewRecipeDetailHeaderTitleBinding recipeTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mealPlannerPeriodTitle = mealPlannerPeriodTitle;
    this.recipeTitleContainer = recipeTitleContainer;
  }

  /**
   * Abstract so the layout-specific subclass can mark its own dirty bits and observers when the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater, @Nullable ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the header stays detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ViewRecipeDetailHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header, null, false, component);
  }

  @NonNull
  public static ViewRecipeDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(@NonNull View)}.
   */
  @Deprecated
  @NonNull
  public static ViewRecipeDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view already inflated
    // from this layout.
    return (ViewRecipeDetailHeaderBinding)bind(component, view, R.layout.view_recipe_detail_header);
  }
}
