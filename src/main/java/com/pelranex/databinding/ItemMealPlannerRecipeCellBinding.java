/*
 * Holds the typed view references and the view-model slot for the recipe cell layout, and provides
 * static factories that inflate or bind that layout. Each overload without a component argument
 * passes DataBindingUtil's default component to the matching deprecated overload that takes one.
 * setViewModel is left abstract; ItemMealPlannerRecipeCellBindingImpl implements it by registering
 * the view model and scheduling a rebind.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.mealplanner.MainProteinInFlyerView;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel;

public abstract class ItemMealPlannerRecipeCellBinding extends ViewDataBinding {
  public final Button favouriteButton;
  public final ConstraintLayout ivRecipeContainer;
  public final AspectRatioImageView ivRecipeRegularImage;
  public final ConstraintLayout ivRecipeRegularImageContainer;
  public final MainProteinInFlyerView proteinInFlyer;
  public final CardView recipeCardContainer;
  /**
   * A nested binding for the included quick-info layout, not a plain view; its own view model is
   * set from the parent's binding pass.
   */
  public final ViewRecipeQuickInfoBinding recipeQuickInfo;
  public final TextView tvRecipeRegularLine;
  /**
   * Written by the subclass in setViewModel and returned unchanged by getViewModel; null when no
   * view model has been set.
   */
  @Bindable
  protected MyMealsForPeriodRecipeCellViewModel mViewModel;

  protected ItemMealPlannerRecipeCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button favouriteButton, ConstraintLayout ivRecipeContainer,
      AspectRatioImageView ivRecipeRegularImage, ConstraintLayout ivRecipeRegularImageContainer,
      MainProteinInFlyerView proteinInFlyer, CardView recipeCardContainer,
      ViewRecipeQuickInfoBinding recipeQuickInfo, TextView tvRecipeRegularLine) {
    // _localFieldCount is the number of observable slots the subclass registers listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteButton = favouriteButton;
    this.ivRecipeContainer = ivRecipeContainer;
    this.ivRecipeRegularImage = ivRecipeRegularImage;
    this.ivRecipeRegularImageContainer = ivRecipeRegularImageContainer;
    this.proteinInFlyer = proteinInFlyer;
    this.recipeCardContainer = recipeCardContainer;
    this.recipeQuickInfo = recipeQuickInfo;
    this.tvRecipeRegularLine = tvRecipeRegularLine;
  }

  public abstract void setViewModel(@Nullable MyMealsForPeriodRecipeCellViewModel viewModel);

  @Nullable
  public MyMealsForPeriodRecipeCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMealPlannerRecipeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through; when it is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout resource must be the recipe cell layout.
    return ViewDataBinding.<ItemMealPlannerRecipeCellBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealPlannerRecipeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view gets no layout params from a parent and
    // stays detached until the caller adds it.
    return ViewDataBinding.<ItemMealPlannerRecipeCellBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_cell, null, false, component);
  }

  public static ItemMealPlannerRecipeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMealPlannerRecipeCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_meal_planner_recipe_cell.
    return (ItemMealPlannerRecipeCellBinding)bind(component, view, R.layout.item_meal_planner_recipe_cell);
  }
}
