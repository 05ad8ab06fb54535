/*
 * Exposes the close image, loading indicator, ripple text view and wayfinder view of
 * activity_fenrolor_flyer, and provides static inflate and bind factories. The three-argument
 * inflate, the one-argument inflate and bind(View) fill in the default DataBindingComponent. They
 * then delegate to the deprecated overloads, which call the ViewDataBinding runtime with
 * R.layout.activity_fenrolor_flyer. Construction is left to ActivityFenrolorFlyerBindingImpl
 * through the protected constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WayfinderView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base binding for activity_fenrolor_flyer; the root is a TouchRippleOverlayView held only in the
 * implementation.
 */
public abstract class ActivityFenrolorFlyerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flyerClose;

  @NonNull
  public final ProgressBar flyerLoading;

  @NonNull
  public final TextView rippleView;

  @NonNull
  public final WayfinderView wayfinderView;

  /**
   * Stores each argument as given. The implementation passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected ActivityFenrolorFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flyerClose, ProgressBar flyerLoading, TextView rippleView,
      WayfinderView wayfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyerClose = flyerClose;
    this.flyerLoading = flyerLoading;
    this.rippleView = rippleView;
    this.wayfinderView = wayfinderView;
  }

  @NonNull
  public static ActivityFenrolorFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenrolorFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_fenrolor_flyer through the data binding machinery.
    return ViewDataBinding.<ActivityFenrolorFlyerBinding>inflateInternal(inflater, R.layout.activity_fenrolor_flyer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFenrolorFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenrolorFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached and gets no container layout params.
    return ViewDataBinding.<ActivityFenrolorFlyerBinding>inflateInternal(inflater, R.layout.activity_fenrolor_flyer, null, false, component);
  }

  public static ActivityFenrolorFlyerBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFenrolorFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_fenrolor_flyer.
    return (ActivityFenrolorFlyerBinding)bind(component, view, R.layout.activity_fenrolor_flyer);
  }
}
