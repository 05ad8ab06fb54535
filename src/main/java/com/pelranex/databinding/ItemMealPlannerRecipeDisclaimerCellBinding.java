/*
 * Holds the disclaimer cell layout's one view reference, its info icon, and a bindable view-model
 * slot, and provides static inflate and bind factories for that layout. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Storing and observing the view model is left to the subclass through the abstract
 * setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel;

public abstract class ItemMealPlannerRecipeDisclaimerCellBinding extends ViewDataBinding {
  /**
   * The only view in this layout exposed as a field.
   */
  public final ImageView infoIcon;
  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected MealPlannerRecipeDisclaimerCellViewModel mViewModel;

  protected ItemMealPlannerRecipeDisclaimerCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind for the layout to
   * update.
   */
  public abstract void setViewModel(@Nullable MealPlannerRecipeDisclaimerCellViewModel viewModel);

  @Nullable
  public MealPlannerRecipeDisclaimerCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMealPlannerRecipeDisclaimerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through; when it is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeDisclaimerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMealPlannerRecipeDisclaimerCellBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_disclaimer_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealPlannerRecipeDisclaimerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeDisclaimerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ItemMealPlannerRecipeDisclaimerCellBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_disclaimer_cell, null, false, component);
  }

  public static ItemMealPlannerRecipeDisclaimerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMealPlannerRecipeDisclaimerCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_meal_planner_recipe_disclaimer_cell.
    return (ItemMealPlannerRecipeDisclaimerCellBinding)bind(component, view, R.layout.item_meal_planner_recipe_disclaimer_cell);
  }
}
