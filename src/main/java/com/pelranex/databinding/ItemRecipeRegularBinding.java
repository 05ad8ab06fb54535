/*
 * Declares the typed binding for the item_recipe_regular layout. It holds the image view, the
 * title text view and the included quick-info binding that a concrete subclass resolves, plus the
 * two bindable variables. Static inflate and bind factories route through ViewDataBinding.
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
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;

public abstract class ItemRecipeRegularBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivRecipeRegularImage;

  @NonNull
  public final ViewRecipeQuickInfoBinding recipeQuickInfo;

  @NonNull
  public final TextView tvRecipeRegularLine;

  /**
   * Written only by the subclass setters; the getters return them as they are, null until set.
   */
  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  @Bindable
  protected RecipeRegularViewModel mViewModel;

  /**
   * Stores the views resolved by the subclass; _localFieldCount is the number of observer slots
   * the base class allocates.
   */
  protected ItemRecipeRegularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivRecipeRegularImage, ViewRecipeQuickInfoBinding recipeQuickInfo,
      TextView tvRecipeRegularLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipeRegularImage = ivRecipeRegularImage;
    this.recipeQuickInfo = recipeQuickInfo;
    this.tvRecipeRegularLine = tvRecipeRegularLine;
  }

  public abstract void setQuickInfoTheme(@Nullable QuickInfoTheme quickInfoTheme);

  @Nullable
  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  public abstract void setViewModel(@Nullable RecipeRegularViewModel viewModel);

  @Nullable
  public RecipeRegularViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true, the layout is added to
   * root.
   */
  @NonNull
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeRegularBinding>inflateInternal(inflater, R.layout.item_recipe_regular, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the view is not
   * attached.
   */
  @NonNull
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeRegularBinding>inflateInternal(inflater, R.layout.item_recipe_regular, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from item_recipe_regular.
   */
  public static ItemRecipeRegularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeRegularBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecipeRegularBinding)bind(component, view, R.layout.item_recipe_regular);
  }
}
