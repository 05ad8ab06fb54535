/*
 * Holds the ConstraintLayout root and the AppCompatCheckBox of the ingredient row layout together
 * with the RecipeIngredientViewModel bound to it, and offers static inflate and bind entry points
 * for that layout. Overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated overloads, which hand the layout id to ViewDataBinding. Subclasses
 * implement setViewModel and the binding itself.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel;

public abstract class ItemIngredientRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both view fields are set once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ingredientRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox ingredientToggle;

  /**
   * Written by the subclass in setViewModel; getViewModel returns null until a view model is set.
   */
  @Bindable
  protected RecipeIngredientViewModel mViewModel;

  protected ItemIngredientRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ingredientRoot, AppCompatCheckBox ingredientToggle) {
    // _localFieldCount is the number of observable listener slots reserved for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientRoot = ingredientRoot;
    this.ingredientToggle = ingredientToggle;
  }

  public abstract void setViewModel(@Nullable RecipeIngredientViewModel viewModel);

  @Nullable
  public RecipeIngredientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the ingredient row layout against root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ItemIngredientRowBinding>inflateInternal(inflater, R.layout.item_ingredient_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemIngredientRowBinding>inflateInternal(inflater, R.layout.item_ingredient_row, null, false, component);
  }

  public static ItemIngredientRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemIngredientRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this layout; the cast fails if the binding found is of
    // another type.
    return (ItemIngredientRowBinding)bind(component, view, R.layout.item_ingredient_row);
  }
}
