/*
 * Declares the typed binding for the recipe-of-the-week item layout. It holds a quick-info theme
 * and a recipe-of-the-week view model as bindable variables, plus references to the image, card
 * and title and to two included bindings. Callers create it through the inflate or bind factories,
 * which look up the layout resource so that the implementation matching the inflated variant is
 * returned. They then push data through the abstract setters that subclasses implement.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

public abstract class ItemRecipeOfTheWeekBinding extends ViewDataBinding {
  /**
   * Read by the implementations. Change it only through setQuickInfoTheme so that their dirty
   * tracking sees the change.
   */
  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  public final AspectRatioImageView ivRecipeOfTheWeekImage;

  public final CardView recipeOfTheWeekCard;

  /**
   * Child bindings for included layouts. They are separate binding objects with their own
   * variables, not plain views, and they need their own data pushed to them.
   */
  public final ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet;

  public final ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo;

  public final TextView tvRecipeOfTheWeekTitle;

  /**
   * Stores whatever views and included bindings the subclass extracted; none of them are checked
   * for null here.
   */
  protected ItemRecipeOfTheWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivRecipeOfTheWeekImage, CardView recipeOfTheWeekCard,
      ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet,
      ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo, TextView tvRecipeOfTheWeekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipeOfTheWeekImage = ivRecipeOfTheWeekImage;
    this.recipeOfTheWeekCard = recipeOfTheWeekCard;
    this.recipeOfTheWeekContentTablet = recipeOfTheWeekContentTablet;
    this.recipeOfTheWeekQuickInfo = recipeOfTheWeekQuickInfo;
    this.tvRecipeOfTheWeekTitle = tvRecipeOfTheWeekTitle;
  }

  public abstract void setQuickInfoTheme(QuickInfoTheme quickInfoTheme);

  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  public abstract void setViewModel(RecipeOfTheWeekViewModel viewModel);

  public RecipeOfTheWeekViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout resource id, so the returned object is the implementation
    // for the layout variant of the current configuration.
    return ViewDataBinding.<ItemRecipeOfTheWeekBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back unattached and without container
    // layout params.
    return ViewDataBinding.<ItemRecipeOfTheWeekBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week, null, false, component);
  }

  public static ItemRecipeOfTheWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeOfTheWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view. The cast assumes the view came from
    // item_recipe_of_the_week.
    return (ItemRecipeOfTheWeekBinding)bind(component, view, R.layout.item_recipe_of_the_week);
  }
}
