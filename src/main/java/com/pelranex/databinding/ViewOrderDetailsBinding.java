/*
 * Declares the typed binding for the view_order_details layout, holding non-null references to a
 * DelayedProgressBar, a header TextView, a RecyclerView and a Toolbar set by a subclass
 * constructor. No bindable variable is declared. Each static inflate or bind overload forwards to
 * inflateInternal or bind with this layout id, substituting DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;

public abstract class ViewOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final TextView orderDetailsHeader;

  @NonNull
  public final RecyclerView orderDetailsRecyclerView;

  @NonNull
  public final Toolbar orderDetailsToolbar;

  protected ViewOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedProgressBar loadingIndicator, TextView orderDetailsHeader,
      RecyclerView orderDetailsRecyclerView, Toolbar orderDetailsToolbar) {
    // The base class stores root and component before the final fields are set, so each binding
    // keeps the same four views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.orderDetailsHeader = orderDetailsHeader;
    this.orderDetailsRecyclerView = orderDetailsRecyclerView;
    this.orderDetailsToolbar = orderDetailsToolbar;
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so this and the overload below produce the same
    // detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree unattached and without container
    // layout params.
    return ViewDataBinding.<ViewOrderDetailsBinding>inflateInternal(inflater, R.layout.view_order_details, null, false, component);
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<ViewOrderDetailsBinding>inflateInternal(inflater, R.layout.view_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, casting the result to this type on the assumption that it was
    // inflated from view_order_details.
    return (ViewOrderDetailsBinding)bind(component, view, R.layout.view_order_details);
  }
}
