/*
 * Exposes the views of the item_shopping_list_detail_product_content layout as typed fields. Among
 * them is layoutImage, which is the binding of an included layout rather than a plain view. Static
 * factories inflate the layout or bind an existing view; the ones without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding's helpers with this layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemShoppingListDetailProductContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemUnitPrice;

  /**
   * A nested binding object, not a View: its own views are reached through its fields, and the
   * implementation observes it for changes.
   */
  @NonNull
  public final ViewCommonShoppingCartShoppingListDetailBinding layoutImage;

  @NonNull
  public final FrameLayout quantityButton;

  @NonNull
  public final ImageView quantityButtonBackground;

  /**
   * _localFieldCount is 1 in the implementation because layoutImage is observed as local field 0.
   */
  protected ItemShoppingListDetailProductContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCount, TextView itemUnitPrice,
      ViewCommonShoppingCartShoppingListDetailBinding layoutImage, FrameLayout quantityButton,
      ImageView quantityButtonBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCount = itemCount;
    this.itemUnitPrice = itemUnitPrice;
    this.layoutImage = layoutImage;
    this.quantityButton = quantityButton;
    this.quantityButtonBackground = quantityButtonBackground;
  }

  @NonNull
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding cast to this type; attachToRoot decides whether the inflated tree is
    // added to root.
    return ViewDataBinding.<ItemShoppingListDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemShoppingListDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_content, null, false, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the product content layout.
    return (ItemShoppingListDetailProductContentBinding)bind(component, view, R.layout.item_shopping_list_detail_product_content);
  }
}
