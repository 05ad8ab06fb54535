/*
 * Declares the typed binding for the item_shopping_cart_detail_product_card layout. It exposes no
 * view fields or bindable variables, only a constructor and static inflate and bind factories that
 * delegate to ViewDataBinding with that layout id.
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

public abstract class ItemShoppingCartDetailProductCardBinding extends ViewDataBinding {
  /**
   * Passes the observer-slot count straight to ViewDataBinding; it is public, unlike the recipe
   * bindings' constructors.
   */
  public ItemShoppingCartDetailProductCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; the deprecated overload takes the component explicitly.
   */
  @NonNull
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartDetailProductCardBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_card, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: root is null and attachToRoot is false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartDetailProductCardBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_card, null, false, component);
  }

  public static ItemShoppingCartDetailProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from item_shopping_cart_detail_product_card; bind resolves
   * the binding registered for that layout id.
   */
  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShoppingCartDetailProductCardBinding)bind(component, view, R.layout.item_shopping_cart_detail_product_card);
  }
}
