/*
 * Exposes the four views of the item_shopping_list_detail_product_category_header layout as typed
 * final fields, and offers static factories that inflate the layout or bind an existing view of
 * it. The factories without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads call ViewDataBinding's inflate and bind
 * helpers with this layout's resource id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemShoppingListDetailProductCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * The layout's root view; the implementation fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final CardView iconCard;

  /**
   * Subclasses pass in the views they have already found, so each field is set exactly once here.
   */
  protected ItemShoppingListDetailProductCategoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryIcon, TextView categoryName,
      ConstraintLayout headerRoot, CardView iconCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.headerRoot = headerRoot;
    this.iconCard = iconCard;
  }

  @NonNull
  public static ItemShoppingListDetailProductCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the new binding cast to this type; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShoppingListDetailProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<ItemShoppingListDetailProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_category_header, null, false, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCategoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the category header layout.
    return (ItemShoppingListDetailProductCategoryHeaderBinding)bind(component, view, R.layout.item_shopping_list_detail_product_category_header);
  }
}
