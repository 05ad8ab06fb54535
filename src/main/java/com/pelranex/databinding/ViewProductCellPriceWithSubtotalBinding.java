/*
 * Exposes typed references to the six text views of the view_product_cell_price_with_subtotal
 * layout. They form a unit price group and a subtotal group, and each group has a label, a plain
 * TextView and a StrikedTextView. The class can inflate the layout or bind a view tree that is
 * already inflated. All overloads end in a data binding library call with
 * R.layout.view_product_cell_price_with_subtotal, and those without a component pass
 * DataBindingUtil's default component. A subclass fills the final fields through the protected
 * constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.StrikedTextView;

public abstract class ViewProductCellPriceWithSubtotalBinding extends ViewDataBinding {
  /**
   * itemSubtotal, itemSubtotalLabel and itemSubtotalStriked form the subtotal group, and the
   * itemUnitPrice fields below mirror them one for one.
   */
  @NonNull
  public final TextView itemSubtotal;

  @NonNull
  public final TextView itemSubtotalLabel;

  /**
   * This group's StrikedTextView is kept apart from the plain itemSubtotal view, so both can be
   * set independently.
   */
  @NonNull
  public final StrikedTextView itemSubtotalStriked;

  @NonNull
  public final TextView itemUnitPrice;

  @NonNull
  public final TextView itemUnitPriceLabel;

  @NonNull
  public final StrikedTextView itemUnitPriceStriked;

  /**
   * Parameters follow the field order, subtotal group first, and a subclass must pass each view in
   * the matching position.
   */
  protected ViewProductCellPriceWithSubtotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemSubtotal, TextView itemSubtotalLabel,
      StrikedTextView itemSubtotalStriked, TextView itemUnitPrice, TextView itemUnitPriceLabel,
      StrikedTextView itemUnitPriceStriked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubtotal = itemSubtotal;
    this.itemSubtotalLabel = itemSubtotalLabel;
    this.itemSubtotalStriked = itemSubtotalStriked;
    this.itemUnitPrice = itemUnitPrice;
    this.itemUnitPriceLabel = itemUnitPriceLabel;
    this.itemUnitPriceStriked = itemUnitPriceStriked;
  }

  @NonNull
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the tree stays detached.
    return ViewDataBinding.<ViewProductCellPriceWithSubtotalBinding>inflateInternal(inflater, R.layout.view_product_cell_price_with_subtotal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the XML root are not applied.
    return ViewDataBinding.<ViewProductCellPriceWithSubtotalBinding>inflateInternal(inflater, R.layout.view_product_cell_price_with_subtotal, null, false, component);
  }

  public static ViewProductCellPriceWithSubtotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base call returning the binding registered for
    // view_product_cell_price_with_subtotal.
    return (ViewProductCellPriceWithSubtotalBinding)bind(component, view, R.layout.view_product_cell_price_with_subtotal);
  }
}
