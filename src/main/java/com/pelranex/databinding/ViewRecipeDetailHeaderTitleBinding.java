/*
 * Declares the data binding for the recipe title layout: one title text view and a LabelViewModel
 * variable whose setter a layout-specific subclass supplies. The inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with the view_recipe_detail_header_title
 * layout id; the forms without a component argument pass DataBindingUtil's default component, so
 * both routes differ only in which component is used.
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

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.R;

public abstract class ViewRecipeDetailHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView recipeTitle;

  @Bindable
  protected LabelViewModel mViewModel;

  protected ViewRecipeDetailHeaderTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeTitle = recipeTitle;
  }

  /**
   * Abstract so the layout-specific subclass can register the label for change callbacks and mark
   * its dirty bit.
   */
  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeDetailHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater, @Nullable ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailHeaderTitleBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeDetailHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view to a parent itself.
    return ViewDataBinding.<ViewRecipeDetailHeaderTitleBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header_title, null, false, component);
  }

  @NonNull
  public static ViewRecipeDetailHeaderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(@NonNull View)}.
   */
  @Deprecated
  @NonNull
  public static ViewRecipeDetailHeaderTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects the binding class to
    // build.
    return (ViewRecipeDetailHeaderTitleBinding)bind(component, view, R.layout.view_recipe_detail_header_title);
  }
}
