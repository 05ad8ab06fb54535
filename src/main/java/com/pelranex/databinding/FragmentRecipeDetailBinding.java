/*
 * Gives typed access to the views of fragment_recipe_detail, two nested binding objects among
 * them. It also declares three @Bindable variables: a QuickInfoTheme, a RecipeDetailsViewModel and
 * a MealPlannerActionButtonType. Their setters are abstract, while the getters only return the
 * protected m-fields, so a getter shows only what a subclass has stored there. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component. They then call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_recipe_detail and cast the result
 * to this type.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ObservableNestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.NutritionArray;
import com.pelranex.mealplanner.AddRemoveMealButtonView;
import com.pelranex.mealplanner.recipelist.CarouselCounterView;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.recipe.RecipeImageView;
import com.pelranex.shared.views.LocalWebView;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public abstract class FragmentRecipeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CarouselCounterView carouselCounter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button favouriteButton;

  @NonNull
  public final CardView ingredientCard;

  @NonNull
  public final LinearLayout ingredientDetailContainer;

  @NonNull
  public final Guideline leftMarginNutrition;

  @NonNull
  public final NutritionArray nutritionDetails;

  /**
   * nutritionFactsContainer and recipeDetail are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View nutritionFactsContainer;

  /**
   * A binding object rather than a view; the views of its layout are reached through its own
   * fields.
   */
  @NonNull
  public final ViewRecipeNutitionalFactsBinding nutritionSummary;

  @NonNull
  public final LinearLayout preperationStepsContainer;

  @NonNull
  public final AddRemoveMealButtonView recipeAddRemoveButton;

  @NonNull
  public final View recipeDetail;

  @NonNull
  public final RecipeImageView recipeImageContainer;

  @NonNull
  public final LocalWebView recipePrepSteps;

  @NonNull
  public final ObservableNestedScrollView recipeScrollView;

  @NonNull
  public final Guideline rightMarginNutrition;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Button showAllFacts;

  /**
   * Like nutritionSummary, a nested binding whose views are reached through its own fields.
   */
  @NonNull
  public final ViewTransferButtonsBinding transferButtons;

  @Bindable
  protected QuickInfoTheme mTheme;

  @Bindable
  protected RecipeDetailsViewModel mViewModel;

  @Bindable
  protected MealPlannerActionButtonType mMealPlannerActionButtonType;

  /**
   * _localFieldCount tells the superclass how many observable fields to track. The 20 arguments
   * after it map one to one onto the fields, so changing this signature means changing every
   * subclass constructor.
   */
  protected FragmentRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselCounterView carouselCounter, ImageView closeButton, Button favouriteButton,
      CardView ingredientCard, LinearLayout ingredientDetailContainer,
      Guideline leftMarginNutrition, NutritionArray nutritionDetails, View nutritionFactsContainer,
      ViewRecipeNutitionalFactsBinding nutritionSummary, LinearLayout preperationStepsContainer,
      AddRemoveMealButtonView recipeAddRemoveButton, View recipeDetail,
      RecipeImageView recipeImageContainer, LocalWebView recipePrepSteps,
      ObservableNestedScrollView recipeScrollView, Guideline rightMarginNutrition,
      FrameLayout root, ImageView shareButton, Button showAllFacts,
      ViewTransferButtonsBinding transferButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselCounter = carouselCounter;
    this.closeButton = closeButton;
    this.favouriteButton = favouriteButton;
    this.ingredientCard = ingredientCard;
    this.ingredientDetailContainer = ingredientDetailContainer;
    this.leftMarginNutrition = leftMarginNutrition;
    this.nutritionDetails = nutritionDetails;
    this.nutritionFactsContainer = nutritionFactsContainer;
    this.nutritionSummary = nutritionSummary;
    this.preperationStepsContainer = preperationStepsContainer;
    this.recipeAddRemoveButton = recipeAddRemoveButton;
    this.recipeDetail = recipeDetail;
    this.recipeImageContainer = recipeImageContainer;
    this.recipePrepSteps = recipePrepSteps;
    this.recipeScrollView = recipeScrollView;
    this.rightMarginNutrition = rightMarginNutrition;
    this.root = root;
    this.shareButton = shareButton;
    this.showAllFacts = showAllFacts;
    this.transferButtons = transferButtons;
  }

  /**
   * Accepts null, so getTheme can return null even after a call.
   */
  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  /**
   * Also nullable; getViewModel returns whatever mViewModel holds at the time of the call.
   */
  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMealPlannerActionButtonType(
      @Nullable MealPlannerActionButtonType mealPlannerActionButtonType);

  @Nullable
  public MealPlannerActionButtonType getMealPlannerActionButtonType() {
    return mMealPlannerActionButtonType;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is passed explicitly; the overload above supplies the
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_recipe_detail tree; the default component is
   * used as in inflate.
   */
  public static FragmentRecipeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecipeDetailBinding)bind(component, view, R.layout.fragment_recipe_detail);
  }
}
