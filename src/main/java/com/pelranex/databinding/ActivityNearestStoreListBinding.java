/*
 * Holds typed references to the nine views of the nearest-store-list layout and offers static
 * factories that either inflate activity_nearest_store_list or wrap a view tree that is already
 * inflated. Each overload without a component argument calls its deprecated twin with
 * DataBindingUtil's default component. That twin passes the layout id to ViewDataBinding's
 * inflateInternal or bind, and casts the result to this type. A subclass such as
 * ActivityNearestStoreListBindingImpl finds the views and hands them to the protected constructor,
 * which stores each one exactly once.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;

public abstract class ActivityNearestStoreListBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, so any subclass has to supply a real view for every one
   * of them at construction.
   */
  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final CardView emptyContentContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView nearestStoreListRecyclerView;

  @NonNull
  public final Toolbar nearestStoreListToolbar;

  @NonNull
  public final Button okButton;

  @NonNull
  public final View overlay;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields
   * this binding watches. The Impl subclass passes 0.
   */
  protected ActivityNearestStoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar blockingLoading, CardView emptyContentContainer,
      ImageView emptyImage, TextView emptyText, DelayedProgressBar loadingIndicator,
      RecyclerView nearestStoreListRecyclerView, Toolbar nearestStoreListToolbar, Button okButton,
      View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.emptyContentContainer = emptyContentContainer;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.loadingIndicator = loadingIndicator;
    this.nearestStoreListRecyclerView = nearestStoreListRecyclerView;
    this.nearestStoreListToolbar = nearestStoreListToolbar;
    this.okButton = okButton;
    this.overlay = overlay;
  }

  @NonNull
  public static ActivityNearestStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any DataBindingComponent installed through
    // DataBindingUtil also applies to bindings built here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNearestStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityNearestStoreListBinding>inflateInternal(inflater, R.layout.activity_nearest_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearestStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload below passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNearestStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNearestStoreListBinding>inflateInternal(inflater, R.layout.activity_nearest_store_list, null, false, component);
  }

  @NonNull
  public static ActivityNearestStoreListBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from activity_nearest_store_list instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNearestStoreListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (ActivityNearestStoreListBinding)bind(component, view, R.layout.activity_nearest_store_list);
  }
}
