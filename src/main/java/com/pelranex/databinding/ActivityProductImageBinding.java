/*
 * Holds typed references to the views of the product image layout: a zoomable PhotoView, an
 * overlay view and a toolbar. The constructor stores views supplied by a concrete subclass, and
 * the static inflate and bind overloads reach the base class with R.layout.activity_product_image,
 * the ones without a component passing DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelranex.R;

public abstract class ActivityProductImageBinding extends ViewDataBinding {
  /**
   * PhotoView from the PhotoView library, an ImageView that supports zoom and pan gestures.
   */
  @NonNull
  public final PhotoView productImageImageView;

  /**
   * Plain View typed as the base class, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View productImageOverlay;

  @NonNull
  public final Toolbar productImageToolbar;

  /**
   * Stores the views handed over by the concrete subclass.
   */
  protected ActivityProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView productImageImageView, View productImageOverlay, Toolbar productImageToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImageImageView = productImageImageView;
    this.productImageOverlay = productImageOverlay;
    this.productImageToolbar = productImageToolbar;
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityProductImageBinding>inflateInternal(inflater, R.layout.activity_product_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root.
    return ViewDataBinding.<ActivityProductImageBinding>inflateInternal(inflater, R.layout.activity_product_image, null, false, component);
  }

  @NonNull
  public static ActivityProductImageBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_product_image inflation.
    return (ActivityProductImageBinding)bind(component, view, R.layout.activity_product_image);
  }
}
