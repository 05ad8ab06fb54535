/*
 * Holds typed references to the views of the payment screen layout and offers static factories
 * that inflate that layout or attach to an already inflated one. The constructor receives every
 * view from a concrete subclass and stores it in a public final field, so callers reach views
 * without lookups. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, and those end in the base class with R.layout.activity_payment.
 * Fields marked @Nullable are null in at least one layout variant, so callers must check them
 * before use.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  /**
   * Null in the default variant, which passes null here; the w800dp variant sets it only when its
   * layout has the tablet checkout button view.
   */
  @Nullable
  public final ViewCheckoutButtonTabletBinding checkoutButtonView;

  @NonNull
  public final ShoppingListDetailCheckoutButtonView checkoutSummary;

  /**
   * Both guidelines are passed as null by the default variant and exist only in the w800dp
   * variant.
   */
  @Nullable
  public final Guideline endGuideline;

  /**
   * Binding of the included content layout; the subclasses register it as a contained binding so
   * it is invalidated and executed together with this one.
   */
  @NonNull
  public final ActivityPaymentContentBinding paymentContent;

  @NonNull
  public final ConstraintLayout paymentRoot;

  @NonNull
  public final Toolbar paymentToolbar;

  @Nullable
  public final Guideline startGuideline;

  /**
   * The subclasses pass 1 as _localFieldCount, which reserves local field id 0 for paymentContent.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar blockingLoading, ViewCheckoutButtonTabletBinding checkoutButtonView,
      ShoppingListDetailCheckoutButtonView checkoutSummary, Guideline endGuideline,
      ActivityPaymentContentBinding paymentContent, ConstraintLayout paymentRoot,
      Toolbar paymentToolbar, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.checkoutButtonView = checkoutButtonView;
    this.checkoutSummary = checkoutSummary;
    this.endGuideline = endGuideline;
    this.paymentContent = paymentContent;
    this.paymentRoot = paymentRoot;
    this.paymentToolbar = paymentToolbar;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the implementation by layout id, and the result is cast, so the view
    // must be the root of an activity_payment inflation.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
