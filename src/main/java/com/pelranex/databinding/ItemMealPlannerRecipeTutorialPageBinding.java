/*
 * Declares the binding shared by the recipe tutorial page layouts: references to the done button,
 * icon, section title and description views, plus the bindable view model, with setViewModel left
 * to subclasses. The static inflate overloads inflate the tutorial page layout resource through
 * the data binding library, and bind wraps a view already inflated from it. The overloads without
 * a component pass the default binding component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel;

public abstract class ItemMealPlannerRecipeTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sectionDescription;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Set by the subclasses' setViewModel; getViewModel returns it as is, and it is null before any
   * view model is set.
   */
  @Bindable
  protected MealPlannerRecipeTutorialPageViewModel mViewModel;

  protected ItemMealPlannerRecipeTutorialPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneButton, ImageView icon, TextView sectionDescription,
      TextView sectionTitle) {
    // _localFieldCount is how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    // May be null when the layout has no icon view.
    this.icon = icon;
    this.sectionDescription = sectionDescription;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setViewModel(@Nullable MealPlannerRecipeTutorialPageViewModel viewModel);

  @Nullable
  public MealPlannerRecipeTutorialPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMealPlannerRecipeTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMealPlannerRecipeTutorialPageBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealPlannerRecipeTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemMealPlannerRecipeTutorialPageBinding>inflateInternal(inflater, R.layout.item_meal_planner_recipe_tutorial_page, null, false, component);
  }

  @NonNull
  public static ItemMealPlannerRecipeTutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealPlannerRecipeTutorialPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this base type.
    return (ItemMealPlannerRecipeTutorialPageBinding)bind(component, view, R.layout.item_meal_planner_recipe_tutorial_page);
  }
}
