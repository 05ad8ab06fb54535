/*
 * Declares typed view handles for the activity_checkout layout and the static entry points that
 * inflate it or bind an existing view to it. ActivityCheckoutBindingImpl and
 * ActivityCheckoutBindingW800dpImpl fill these handles from two differently shaped layouts, and
 * the one returned depends on the layout variant the data binding library resolves. Each entry
 * point without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  /**
   * Only the w800dp variant sets this, wrapping the included view in its own binding; the default
   * variant passes null here and for both guidelines.
   */
  @NonNull
  public final ViewCheckoutButtonTabletBinding checkoutButtonView;

  @NonNull
  public final ConstraintLayout checkoutRoot;

  /**
   * Only the default variant sets this; the w800dp variant passes null.
   */
  @NonNull
  public final ShoppingListDetailCheckoutButtonView checkoutSummary;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both subclasses pass 0 for _localFieldCount and hand over their views already cast to the
   * field types.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar blockingLoading, ViewCheckoutButtonTabletBinding checkoutButtonView,
      ConstraintLayout checkoutRoot, ShoppingListDetailCheckoutButtonView checkoutSummary,
      Guideline endGuideline, ScrollView scrollView, Guideline startGuideline, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.checkoutButtonView = checkoutButtonView;
    this.checkoutRoot = checkoutRoot;
    this.checkoutSummary = checkoutSummary;
    this.endGuideline = endGuideline;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
