/*
 * Declares the views and the two bindable variables of the tablet recipe-of-the-week content
 * layout, along with static factories that inflate that layout or attach to it. The view fields
 * are final and set once in the constructor; the getters return the stored variables, while the
 * setters are abstract so that a concrete binding can mark itself dirty and request a rebind. Each
 * factory resolves to the item_recipe_of_the_week_content_tablet layout, and the overloads without
 * a component use DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

public abstract class ItemRecipeOfTheWeekContentTabletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecipeOfTheWeekSeeRecipe;

  @NonNull
  public final AspectRatioImageView ivRecipeOfTheWeekImage;

  @NonNull
  public final ConstraintLayout recipeOfTheWeekOverlay;

  /**
   * A nested binding for the included quick-info layout rather than a view; it is passed in
   * already created.
   */
  @NonNull
  public final ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView tvRecipeOfTheWeekTitle;

  /**
   * Written only through the concrete setQuickInfoTheme; getQuickInfoTheme returns the value last
   * stored, or null before any is set.
   */
  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots that a concrete binding registers through
   * updateRegistration.
   */
  protected ItemRecipeOfTheWeekContentTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecipeOfTheWeekSeeRecipe,
      AspectRatioImageView ivRecipeOfTheWeekImage, ConstraintLayout recipeOfTheWeekOverlay,
      ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo, ImageView separator,
      TextView tvRecipeOfTheWeekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecipeOfTheWeekSeeRecipe = btnRecipeOfTheWeekSeeRecipe;
    this.ivRecipeOfTheWeekImage = ivRecipeOfTheWeekImage;
    this.recipeOfTheWeekOverlay = recipeOfTheWeekOverlay;
    this.recipeOfTheWeekQuickInfo = recipeOfTheWeekQuickInfo;
    this.separator = separator;
    this.tvRecipeOfTheWeekTitle = tvRecipeOfTheWeekTitle;
  }

  @Nullable
  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  public abstract void setQuickInfoTheme(@Nullable QuickInfoTheme quickInfoTheme);

  @Nullable
  public RecipeOfTheWeekViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RecipeOfTheWeekViewModel viewModel);

  /**
   * Delegates with the default component; when attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeOfTheWeekContentTabletBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week_content_tablet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by passing null and false to inflateInternal.
   */
  @NonNull
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeOfTheWeekContentTabletBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week_content_tablet, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated from this layout; the overload below
   * casts the result to this type.
   */
  public static ItemRecipeOfTheWeekContentTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecipeOfTheWeekContentTabletBinding)bind(component, view, R.layout.item_recipe_of_the_week_content_tablet);
  }
}
