/*
 * Declares the typed view holder for the item_meal_recipe_image layout. It exposes the picture
 * container, the MainProteinInFlyerView and the recipe ImageView, and holds a
 * MealPlannerCarouselRecipeViewModel as its one bindable variable. Every static inflate and bind
 * overload ends in ViewDataBinding, which returns the concrete binding for this layout. That
 * concrete binding implements setViewModel and pushes the model into the views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.mealplanner.MainProteinInFlyerView;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel;

public abstract class ItemMealRecipeImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mealPictureContainer;

  @NonNull
  public final MainProteinInFlyerView proteinInFlyer;

  @NonNull
  public final ImageView recipeImage;

  @Bindable
  protected MealPlannerCarouselRecipeViewModel mViewModel;

  /**
   * The three views arrive already located in the inflated tree, so this only stores them.
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ItemMealRecipeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mealPictureContainer, MainProteinInFlyerView proteinInFlyer,
      ImageView recipeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mealPictureContainer = mealPictureContainer;
    this.proteinInFlyer = proteinInFlyer;
    this.recipeImage = recipeImage;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable MealPlannerCarouselRecipeViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none was set.
   */
  @Nullable
  public MealPlannerCarouselRecipeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component and delegates to the overload below. As with LayoutInflater,
   * attachToRoot true needs a non-null root.
   */
  @NonNull
  public static ItemMealRecipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealRecipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMealRecipeImageBinding>inflateInternal(inflater, R.layout.item_meal_recipe_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemMealRecipeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealRecipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMealRecipeImageBinding>inflateInternal(inflater, R.layout.item_meal_recipe_image, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view came
   * from item_meal_recipe_image.
   */
  public static ItemMealRecipeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMealRecipeImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMealRecipeImageBinding)bind(component, view, R.layout.item_meal_recipe_image);
  }
}
