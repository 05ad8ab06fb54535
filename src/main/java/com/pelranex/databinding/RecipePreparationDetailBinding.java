/*
 * Declares the binding for the recipe preparation quick-info layout: an icon, a quantity text and
 * their container, with a view model and a theme as bindable variables. Subclasses supply the
 * setters. The static inflate and bind methods create or attach an instance for
 * R.layout.recipe_preparation_detail, and each overload without a component falls back to the
 * default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel;

public abstract class RecipePreparationDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconQuickInfo;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ConstraintLayout recipePreparationContainer;

  /**
   * Holds the value last passed to setViewModel; getViewModel returns this field as stored.
   */
  @Bindable
  protected RecipeQuickInfoViewModel mViewModel;

  /**
   * Holds the theme last passed to setTheme; it may be null.
   */
  @Bindable
  protected QuickInfoTheme mTheme;

  protected RecipePreparationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconQuickInfo, TextView quantity,
      ConstraintLayout recipePreparationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconQuickInfo = iconQuickInfo;
    this.quantity = quantity;
    this.recipePreparationContainer = recipePreparationContainer;
  }

  public abstract void setViewModel(@Nullable RecipeQuickInfoViewModel viewModel);

  @Nullable
  public RecipeQuickInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. The cast holds only when the
    // binding created for that layout is of this type.
    return (RecipePreparationDetailBinding)inflateInternal(inflater, R.layout.recipe_preparation_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached and the caller must
    // add it to a parent.
    return (RecipePreparationDetailBinding)inflateInternal(inflater, R.layout.recipe_preparation_detail, null, false, bindingComponent);
  }

  public static RecipePreparationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipePreparationDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (RecipePreparationDetailBinding)bind(bindingComponent, view, R.layout.recipe_preparation_detail);
  }
}
