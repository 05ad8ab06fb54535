/*
 * Declares the data-binding base for the product_action_button layout, holding its icon, count
 * switcher and button-text views plus a bindable view model. setViewModel is abstract.
 * getViewModel returns mViewModel as it stands, which may be null. The inflate and bind overloads
 * resolve R.layout.product_action_button through ViewDataBinding and cast the result to this type.
 * They use the default component unless a component is passed to one of the deprecated variants.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;

public abstract class ProductActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionButtonIcon;

  /**
   * A TextSwitcher holds two child views and swaps between them when its text is set, which lets a
   * change in the count animate.
   */
  @NonNull
  public final TextSwitcher tvActionButtonCount;

  @NonNull
  public final TextView tvButtonText;

  @Bindable
  protected ProductActionButtonViewModel mViewModel;

  /**
   * The three views are stored as given, in the order the subclass passes them from its bindings
   * array.
   */
  protected ProductActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActionButtonIcon, TextSwitcher tvActionButtonCount, TextView tvButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionButtonIcon = ivActionButtonIcon;
    this.tvActionButtonCount = tvActionButtonCount;
    this.tvButtonText = tvButtonText;
  }

  public abstract void setViewModel(@Nullable ProductActionButtonViewModel viewModel);

  @Nullable
  public ProductActionButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return (ProductActionButtonBinding)inflateInternal(inflater, R.layout.product_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without parent layout parameters.
    return (ProductActionButtonBinding)inflateInternal(inflater, R.layout.product_action_button, null, false, component);
  }

  @NonNull
  public static ProductActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one. The layout id tells ViewDataBinding which
    // binding to build for that view.
    return (ProductActionButtonBinding)bind(component, view, R.layout.product_action_button);
  }
}
