/*
 * Declares the data-binding base for the order_history_row layout and exposes its ten views as
 * public final fields that a subclass fills from its bindings array. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.order_history_row, then
 * casts the result to this type. They use DataBindingUtil's default component unless a component
 * is passed to one of the deprecated variants.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class OrderHistoryRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderHistoryRowDate;

  @NonNull
  public final TextView orderHistoryRowDateLabel;

  @NonNull
  public final TextView orderHistoryRowItemCount;

  @NonNull
  public final TextView orderHistoryRowItemCountLabel;

  /**
   * The line is typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View orderHistoryRowLine;

  @NonNull
  public final TextView orderHistoryRowLocation;

  @NonNull
  public final TextView orderHistoryRowLocationLabel;

  @NonNull
  public final TextView orderHistoryRowPrice;

  /**
   * This is an inner ConstraintLayout. The layout's root card is held only by the subclass, as
   * mboundView0 in OrderHistoryRowBindingImpl.
   */
  @NonNull
  public final ConstraintLayout orderHistoryRowRoot;

  @NonNull
  public final TextView orderHistoryStoreName;

  /**
   * _localFieldCount is the number of observable slots the subclass will register;
   * OrderHistoryRowBindingImpl passes 0. The views are stored without checks, so the argument
   * order must match the order the subclass passes them in.
   */
  protected OrderHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderHistoryRowDate, TextView orderHistoryRowDateLabel,
      TextView orderHistoryRowItemCount, TextView orderHistoryRowItemCountLabel,
      View orderHistoryRowLine, TextView orderHistoryRowLocation,
      TextView orderHistoryRowLocationLabel, TextView orderHistoryRowPrice,
      ConstraintLayout orderHistoryRowRoot, TextView orderHistoryStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderHistoryRowDate = orderHistoryRowDate;
    this.orderHistoryRowDateLabel = orderHistoryRowDateLabel;
    this.orderHistoryRowItemCount = orderHistoryRowItemCount;
    this.orderHistoryRowItemCountLabel = orderHistoryRowItemCountLabel;
    this.orderHistoryRowLine = orderHistoryRowLine;
    this.orderHistoryRowLocation = orderHistoryRowLocation;
    this.orderHistoryRowLocationLabel = orderHistoryRowLocationLabel;
    this.orderHistoryRowPrice = orderHistoryRowPrice;
    this.orderHistoryRowRoot = orderHistoryRowRoot;
    this.orderHistoryStoreName = orderHistoryStoreName;
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component set on DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderHistoryRowBinding)inflateInternal(inflater, R.layout.order_history_row, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without parent layout parameters.
    return (OrderHistoryRowBinding)inflateInternal(inflater, R.layout.order_history_row, null, false, component);
  }

  @NonNull
  public static OrderHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderHistoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one. The layout id tells ViewDataBinding which
    // binding to build for that view.
    return (OrderHistoryRowBinding)bind(component, view, R.layout.order_history_row);
  }
}
