/*
 * Holds the two RecyclerViews of the ingredient category layout and the
 * RecipeIngredientGroupViewModel bound to it, and offers static inflate and bind entry points that
 * return a binding for that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload of the same shape, which hands
 * the layout id to ViewDataBinding. setViewModel is abstract, so a subclass decides how the group
 * view model reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;

public abstract class ItemIngredientCategoryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both lists are set once in the constructor from views the subclass has already located, and
   * being final they cannot be swapped later.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recipeIngredientDetailContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recipeIngredientDetailHtmlContainer;

  /**
   * Written by the subclass in setViewModel. getViewModel returns it as is, which is null until a
   * view model is set.
   */
  @Bindable
  protected RecipeIngredientGroupViewModel mViewModel;

  protected ItemIngredientCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recipeIngredientDetailContainer, RecyclerView recipeIngredientDetailHtmlContainer) {
    // _localFieldCount is the number of observable listener slots the parent reserves for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeIngredientDetailContainer = recipeIngredientDetailContainer;
    this.recipeIngredientDetailHtmlContainer = recipeIngredientDetailHtmlContainer;
  }

  public abstract void setViewModel(@Nullable RecipeIngredientGroupViewModel viewModel);

  @Nullable
  public RecipeIngredientGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the ingredient category layout against root and attaches it only
    // when attachToRoot is true, then returns the binding for the new view.
    return ViewDataBinding.<ItemIngredientCategoryBinding>inflateInternal(inflater, R.layout.item_ingredient_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemIngredientCategoryBinding>inflateInternal(inflater, R.layout.item_ingredient_category, null, false, component);
  }

  public static ItemIngredientCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemIngredientCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast fails if the binding found is
    // of another type.
    return (ItemIngredientCategoryBinding)bind(component, view, R.layout.item_ingredient_category);
  }
}
