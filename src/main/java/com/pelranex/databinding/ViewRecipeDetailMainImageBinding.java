/*
 * Declares the data binding for the recipe detail main image layout: one image view and an
 * ImageURIViewModel variable, with the setter left to a layout-specific subclass. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * view_recipe_detail_main_image layout id, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

public abstract class ViewRecipeDetailMainImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recipeImage;

  @Bindable
  protected ImageURIViewModel mViewModel;

  protected ViewRecipeDetailMainImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recipeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeImage = recipeImage;
  }

  /**
   * Left abstract so the subclass can update its dirty flags and observers when the model changes.
   */
  public abstract void setViewModel(@Nullable ImageURIViewModel viewModel);

  @Nullable
  public ImageURIViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, yet the binding is still returned rather
    // than the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater, @Nullable ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailMainImageBinding>inflateInternal(inflater, R.layout.view_recipe_detail_main_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(@NonNull LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the image view to a container itself.
    return ViewDataBinding.<ViewRecipeDetailMainImageBinding>inflateInternal(inflater, R.layout.view_recipe_detail_main_image, null, false, component);
  }

  @NonNull
  public static ViewRecipeDetailMainImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(@NonNull View)}.
   */
  @Deprecated
  @NonNull
  public static ViewRecipeDetailMainImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for a view already inflated
    // from this layout; the cast expects that class to derive from this one.
    return (ViewRecipeDetailMainImageBinding)bind(component, view, R.layout.view_recipe_detail_main_image);
  }
}
