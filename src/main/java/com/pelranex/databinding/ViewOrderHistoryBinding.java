/*
 * Declares the typed binding for the view_order_history layout, holding non-null references to a
 * DelayedProgressBar, a no-results TextView, a RecyclerView, the FrameLayout around it and a
 * Toolbar. A subclass constructor supplies these views through the protected constructor. The
 * static inflate and bind overloads each reach inflateInternal or bind with this layout id,
 * substituting DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;

public abstract class ViewOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final TextView orderHistoryNoResults;

  @NonNull
  public final RecyclerView orderHistoryRecyclerView;

  @NonNull
  public final FrameLayout orderHistoryRecyclerViewContainer;

  @NonNull
  public final Toolbar orderHistoryToolbar;

  protected ViewOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedProgressBar loadingIndicator, TextView orderHistoryNoResults,
      RecyclerView orderHistoryRecyclerView, FrameLayout orderHistoryRecyclerViewContainer,
      Toolbar orderHistoryToolbar) {
    // Root and component go to the base class first. _localFieldCount is the number of observable
    // slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.orderHistoryNoResults = orderHistoryNoResults;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
    this.orderHistoryRecyclerViewContainer = orderHistoryRecyclerViewContainer;
    this.orderHistoryToolbar = orderHistoryToolbar;
  }

  @NonNull
  public static ViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers can inflate without supplying one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and carries no container
    // layout params.
    return ViewDataBinding.<ViewOrderHistoryBinding>inflateInternal(inflater, R.layout.view_order_history, null, false, component);
  }

  @NonNull
  public static ViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and attachToRoot decides whether the inflated view
    // is also added to it.
    return ViewDataBinding.<ViewOrderHistoryBinding>inflateInternal(inflater, R.layout.view_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderHistoryBinding bind(@NonNull View view) {
    // Forwards with the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_order_history, so the library returns this
    // binding type.
    return (ViewOrderHistoryBinding)bind(component, view, R.layout.view_order_history);
  }
}
