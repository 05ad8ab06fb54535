/*
 * Holds typed references to the four views of the view_payment_type_card layout, and creates them
 * either by inflating that layout or by wrapping a view tree that is already inflated. Every
 * inflate and bind overload ends in a data binding library call that takes the layout resource and
 * a binding component. The shorter overloads just supply DataBindingUtil's default component. The
 * concrete subclass fills the final fields through the protected constructor and owns all
 * rebinding work.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewPaymentTypeCardBinding extends ViewDataBinding {
  /**
   * paymentTypes is only exposed here; no binding code in this package adds rows to it.
   */
  @NonNull
  public final LinearLayout paymentTypes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  /**
   * The fields are final, so a subclass must pass every view in here. _localFieldCount tells the
   * base class how many observable local fields the subclass tracks.
   */
  protected ViewPaymentTypeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paymentTypes, ProgressBar progressBar, View stroke, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentTypes = paymentTypes;
    this.progressBar = progressBar;
    this.stroke = stroke;
    this.title = title;
  }

  @NonNull
  public static ViewPaymentTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the new tree is not added to
    // it.
    return ViewDataBinding.<ViewPaymentTypeCardBinding>inflateInternal(inflater, R.layout.view_payment_type_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout params declared on the XML root are not applied.
    return ViewDataBinding.<ViewPaymentTypeCardBinding>inflateInternal(inflater, R.layout.view_payment_type_card, null, false, component);
  }

  public static ViewPaymentTypeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentTypeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call checks that the view belongs to view_payment_type_card, and the cast relies on
    // it returning the binding for that layout.
    return (ViewPaymentTypeCardBinding)bind(component, view, R.layout.view_payment_type_card);
  }
}
