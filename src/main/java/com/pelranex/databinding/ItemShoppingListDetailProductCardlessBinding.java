/*
 * Provides typed access to the item_shopping_list_detail_product_cardless layout, either by
 * inflating the layout anew or by binding a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through ViewDataBinding's helpers.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemShoppingListDetailProductCardlessBinding extends ViewDataBinding {
  /**
   * Holds the view with id item_shopping_list_row_line and is assigned once, in the constructor,
   * from the view the subclass looked up.
   */
  @NonNull
  public final View itemShoppingListRowLine;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 0.
   */
  protected ItemShoppingListDetailProductCardlessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemShoppingListRowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShoppingListRowLine = itemShoppingListRowLine;
  }

  @NonNull
  public static ItemShoppingListDetailProductCardlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShoppingListDetailProductCardlessBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_cardless, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductCardlessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ItemShoppingListDetailProductCardlessBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_cardless, null, false, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductCardlessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemShoppingListDetailProductCardlessBinding)bind(component, view, R.layout.item_shopping_list_detail_product_cardless);
  }
}
