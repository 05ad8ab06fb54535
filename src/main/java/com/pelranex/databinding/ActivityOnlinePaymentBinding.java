/*
 * Holds typed references to the views of the activity_online_payment layout, which both the shown
 * Impl and W800dpImpl subclasses fill from their own variant of that layout. Fields marked
 * @Nullable exist in only one variant, and each subclass passes null for the views its variant
 * lacks. The static factories follow the usual pattern: overloads without a component pass
 * DataBindingUtil's default component to deprecated twins, which call ViewDataBinding's
 * inflateInternal or bind with the layout id and cast the result.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;

public abstract class ActivityOnlinePaymentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  /**
   * A nested binding of an included layout rather than a raw view.
   * ActivityOnlinePaymentBindingImpl passes null, and W800dpImpl binds it from slot 3.
   */
  @Nullable
  public final ViewCheckoutButtonTabletBinding checkoutButtonView;

  /**
   * Only ActivityOnlinePaymentBindingImpl sets this. W800dpImpl passes null, so code that runs on
   * both variants must null-check it.
   */
  @Nullable
  public final ShoppingListDetailCheckoutButtonView checkoutSummary;

  /**
   * Both guidelines are set only by W800dpImpl and are null in ActivityOnlinePaymentBindingImpl.
   */
  @Nullable
  public final Guideline endGuideline;

  /**
   * Slot 0 in both subclasses, so it is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout paymentRoot;

  @NonNull
  public final Toolbar paymentToolbar;

  @Nullable
  public final Guideline startGuideline;

  /**
   * Stores the views exactly as the subclass passes them, nulls included, after ViewDataBinding's
   * constructor runs.
   */
  protected ActivityOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar blockingLoading, ViewCheckoutButtonTabletBinding checkoutButtonView,
      ShoppingListDetailCheckoutButtonView checkoutSummary, Guideline endGuideline,
      ConstraintLayout paymentRoot, Toolbar paymentToolbar, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.checkoutButtonView = checkoutButtonView;
    this.checkoutSummary = checkoutSummary;
    this.endGuideline = endGuideline;
    this.paymentRoot = paymentRoot;
    this.paymentToolbar = paymentToolbar;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityOnlinePaymentBinding>inflateInternal(inflater, R.layout.activity_online_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, since the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlinePaymentBinding>inflateInternal(inflater, R.layout.activity_online_payment, null, false, component);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from activity_online_payment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlinePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the inherited bind to this type.
    return (ActivityOnlinePaymentBinding)bind(component, view, R.layout.activity_online_payment);
  }
}
