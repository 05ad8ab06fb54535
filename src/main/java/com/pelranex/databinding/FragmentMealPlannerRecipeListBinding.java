/*
 * Gives typed access to the recipe list layout's views, including two included layouts that are
 * exposed as their own bindings, and holds the MealPlannerRecipeListViewModel variable.
 * setViewModel is abstract, leaving the concrete binding to store the model, register it and
 * schedule a rebind. getViewModel only returns the stored value. The static inflate and bind
 * factories resolve R.layout.fragment_meal_planner_recipe_list through ViewDataBinding, passing
 * the default DataBindingComponent when none is given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel;

public abstract class FragmentMealPlannerRecipeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRecipeButton;

  @NonNull
  public final LinearLayout backgroundSwipeActions;

  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final ProgressBar brandedLoading;

  @NonNull
  public final ConstraintLayout clSwipeCooked;

  @NonNull
  public final ConstraintLayout clSwipeDelete;

  @NonNull
  public final TextView cookedTitle;

  @NonNull
  public final TextView deleteTitle;

  @NonNull
  public final AppCompatImageView ivCooked;

  @NonNull
  public final AppCompatImageView ivDelete;

  @Bindable
  protected MealPlannerRecipeListViewModel mViewModel;

  /**
   * An included layout, so this field holds a nested binding rather than a view, and that layout's
   * views are reached through it.
   */
  @NonNull
  public final MealPlannerPickerHeaderBinding preferencesContainer;

  /**
   * Also an included layout, exposed as its own binding.
   */
  @NonNull
  public final ViewTransferButtonsBinding recipeListButtons;

  @NonNull
  public final ConstraintLayout recipeListHeader;

  /**
   * Although named root, this is a ConstraintLayout distinct from the _root view passed to the
   * superclass and from the parent ViewGroup parameter of inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRecipeList;

  @NonNull
  public final FrameLayout spotlightContainer;

  protected FragmentMealPlannerRecipeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addRecipeButton, LinearLayout backgroundSwipeActions,
      ProgressBar blockingLoading, ProgressBar brandedLoading, ConstraintLayout clSwipeCooked,
      ConstraintLayout clSwipeDelete, TextView cookedTitle, TextView deleteTitle,
      AppCompatImageView ivCooked, AppCompatImageView ivDelete,
      MealPlannerPickerHeaderBinding preferencesContainer,
      ViewTransferButtonsBinding recipeListButtons, ConstraintLayout recipeListHeader,
      ConstraintLayout root, RecyclerView rvRecipeList, FrameLayout spotlightContainer) {
    // _localFieldCount is passed up unchanged, and each view argument is stored once in its final
    // field; callers must pass the views in exactly this parameter order, because several share a
    // type.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecipeButton = addRecipeButton;
    this.backgroundSwipeActions = backgroundSwipeActions;
    this.blockingLoading = blockingLoading;
    this.brandedLoading = brandedLoading;
    this.clSwipeCooked = clSwipeCooked;
    this.clSwipeDelete = clSwipeDelete;
    this.cookedTitle = cookedTitle;
    this.deleteTitle = deleteTitle;
    this.ivCooked = ivCooked;
    this.ivDelete = ivDelete;
    this.preferencesContainer = preferencesContainer;
    this.recipeListButtons = recipeListButtons;
    this.recipeListHeader = recipeListHeader;
    this.root = root;
    this.rvRecipeList = rvRecipeList;
    this.spotlightContainer = spotlightContainer;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored, observed and rebound.
   */
  public abstract void setViewModel(@Nullable MealPlannerRecipeListViewModel viewModel);

  @Nullable
  public MealPlannerRecipeListViewModel getViewModel() {
    // Returns the stored model without triggering any binding work, or null before one has been
    // set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMealPlannerRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentMealPlannerRecipeListBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_recipe_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMealPlannerRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is neither attached nor given container layout parameters.
    return ViewDataBinding.<FragmentMealPlannerRecipeListBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_recipe_list, null, false, component);
  }

  public static FragmentMealPlannerRecipeListBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMealPlannerRecipeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the recipe list layout.
    return (FragmentMealPlannerRecipeListBinding)bind(component, view, R.layout.fragment_meal_planner_recipe_list);
  }
}
