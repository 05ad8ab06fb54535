/*
 * Holds the views of the recipe quick info layout: three RecipePreparationView items for cooking
 * time, preparation time and serving quantity, and two separator views. It also holds two bindable
 * inputs, a RecipeQuickInfosViewModel and a QuickInfoTheme, which subclasses set through the
 * abstract setters and the getters read back. The static inflate and bind methods pass the layout
 * resource to ViewDataBinding. The library returns the binding it builds for that layout.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.recipe.RecipePreparationView;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

public abstract class ViewRecipeQuickInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecipePreparationView recipeCookingTime;

  @NonNull
  public final RecipePreparationView recipePreparationTime;

  @NonNull
  public final RecipePreparationView recipeServingQuantity;

  /**
   * The separators are plain View fields; no method shown here reads or changes them.
   */
  @NonNull
  public final View separaror1;

  @NonNull
  public final View separaror2;

  /**
   * Both bindable fields start null and change only through subclass setters; the getters return
   * them unchanged.
   */
  @Bindable
  protected RecipeQuickInfosViewModel mViewModel;

  @Bindable
  protected QuickInfoTheme mTheme;

  protected ViewRecipeQuickInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecipePreparationView recipeCookingTime,
      RecipePreparationView recipePreparationTime, RecipePreparationView recipeServingQuantity,
      View separaror1, View separaror2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeCookingTime = recipeCookingTime;
    this.recipePreparationTime = recipePreparationTime;
    this.recipeServingQuantity = recipeServingQuantity;
    this.separaror1 = separaror1;
    this.separaror2 = separaror2;
  }

  /**
   * Declared abstract so each concrete binding stores the model and triggers its own rebind.
   */
  public abstract void setViewModel(@Nullable RecipeQuickInfosViewModel viewModel);

  @Nullable
  public RecipeQuickInfosViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the theme separately from the view model, so each can be set or cleared (null) on its
   * own.
   */
  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root may be null, and nothing is attached when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the quick info layout and returns the library's binding for it,
    // cast to this type.
    return ViewDataBinding.<ViewRecipeQuickInfoBinding>inflateInternal(inflater, R.layout.view_recipe_quick_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, leaving the caller to add the root view to a hierarchy.
    return ViewDataBinding.<ViewRecipeQuickInfoBinding>inflateInternal(inflater, R.layout.view_recipe_quick_info, null, false, component);
  }

  public static ViewRecipeQuickInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewRecipeQuickInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from the quick info layout, for which the library
    // returns this binding type.
    return (ViewRecipeQuickInfoBinding)bind(component, view, R.layout.view_recipe_quick_info);
  }
}
