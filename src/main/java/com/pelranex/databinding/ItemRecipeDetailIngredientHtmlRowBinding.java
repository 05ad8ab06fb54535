/*
 * Declares the typed binding for the ingredient HTML row layout. It exposes a single bindable HTML
 * label view model and no public view fields. Instances come from the inflate or bind factories
 * keyed to the layout resource, and the concrete binding decides how setting the view model
 * updates the row.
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
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

public abstract class ItemRecipeDetailIngredientHtmlRowBinding extends ViewDataBinding {
  /**
   * Read by the implementation's executeBindings. Set it through setViewModel so that the dirty
   * bit and the observer registration follow.
   */
  @Bindable
  protected HtmlLabelViewModel mViewModel;

  /**
   * Stores no view references, because this layout exposes none as fields.
   */
  public ItemRecipeDetailIngredientHtmlRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(HtmlLabelViewModel viewModel);

  public HtmlLabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecipeDetailIngredientHtmlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailIngredientHtmlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeDetailIngredientHtmlRowBinding>inflateInternal(inflater, R.layout.item_recipe_detail_ingredient_html_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeDetailIngredientHtmlRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailIngredientHtmlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached and without layout
    // params from a container.
    return ViewDataBinding.<ItemRecipeDetailIngredientHtmlRowBinding>inflateInternal(inflater, R.layout.item_recipe_detail_ingredient_html_row, null, false, component);
  }

  public static ItemRecipeDetailIngredientHtmlRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeDetailIngredientHtmlRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_recipe_detail_ingredient_html_row.
    return (ItemRecipeDetailIngredientHtmlRowBinding)bind(component, view, R.layout.item_recipe_detail_ingredient_html_row);
  }
}
