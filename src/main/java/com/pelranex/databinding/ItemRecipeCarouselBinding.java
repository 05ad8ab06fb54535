/*
 * Declares the typed binding for the recipe carousel item layout. It holds two bindable variables,
 * a view model and a quick-info theme, plus references to the layout's views, and it leaves the
 * setters to the concrete bindings that track dirty bits. Callers create an instance through the
 * inflate or bind factories and then push data through the setters. The view fields can be null
 * depending on the variant: the default implementation passes null for the tablet content binding,
 * and the sw600dp one passes null for the card, image and title views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

public abstract class ItemRecipeCarouselBinding extends ViewDataBinding {
  /**
   * Read by the subclasses' executeBindings. Assign it only through setViewModel, so that the
   * dirty flag and the observer registration stay in step.
   */
  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  public final CardView imageContainer;

  public final ImageView ivRecipeItemImage;

  public final ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet;

  public final TextView tvCarouselRecipeTitle;

  protected ItemRecipeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageContainer, ImageView ivRecipeItemImage,
      ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet,
      TextView tvCarouselRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.ivRecipeItemImage = ivRecipeItemImage;
    this.recipeOfTheWeekContentTablet = recipeOfTheWeekContentTablet;
    this.tvCarouselRecipeTitle = tvCarouselRecipeTitle;
  }

  public abstract void setViewModel(RecipeOfTheWeekViewModel viewModel);

  public RecipeOfTheWeekViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setQuickInfoTheme(QuickInfoTheme quickInfoTheme);

  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  @NonNull
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout resource id, so the framework returns the implementation
    // class that matches the layout variant chosen for the current configuration.
    return ViewDataBinding.<ItemRecipeCarouselBinding>inflateInternal(inflater, R.layout.item_recipe_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back unattached and without layout
    // params from a container.
    return ViewDataBinding.<ItemRecipeCarouselBinding>inflateInternal(inflater, R.layout.item_recipe_carousel, null, false, component);
  }

  public static ItemRecipeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recipe_carousel, so the lookup by that
    // layout id yields this binding type.
    return (ItemRecipeCarouselBinding)bind(component, view, R.layout.item_recipe_carousel);
  }
}
