/*
 * Abstract data binding for order_details_footer, holding the additional-fees card, the fee
 * LinearLayout and the sub-total and total TextViews as final fields set once by the constructor.
 * It declares no variables, so there is no view model to set or read. The static inflate and bind
 * overloads all reduce to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.order_details_footer; the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class OrderDetailsFooterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdditionalFeesContainer;

  @NonNull
  public final LinearLayout orderDetailsFooterAdditionalFeesContainer;

  @NonNull
  public final TextView orderDetailsFooterSubTotal;

  @NonNull
  public final TextView orderDetailsFooterTotal;

  /**
   * The views arrive already found and cast by the subclass, in declaration order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected OrderDetailsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdditionalFeesContainer, LinearLayout orderDetailsFooterAdditionalFeesContainer,
      TextView orderDetailsFooterSubTotal, TextView orderDetailsFooterTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdditionalFeesContainer = cvAdditionalFeesContainer;
    this.orderDetailsFooterAdditionalFeesContainer = orderDetailsFooterAdditionalFeesContainer;
    this.orderDetailsFooterSubTotal = orderDetailsFooterSubTotal;
    this.orderDetailsFooterTotal = orderDetailsFooterTotal;
  }

  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsFooterBinding>inflateInternal(inflater, R.layout.order_details_footer, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach leave placement of the returned root to the caller.
    return ViewDataBinding.<OrderDetailsFooterBinding>inflateInternal(inflater, R.layout.order_details_footer, null, false, component);
  }

  public static OrderDetailsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from order_details_footer; the cast narrows the base result to
    // this type.
    return (OrderDetailsFooterBinding)bind(component, view, R.layout.order_details_footer);
  }
}
