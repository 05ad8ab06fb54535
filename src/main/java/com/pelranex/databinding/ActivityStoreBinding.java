/*
 * Declares the data-binding type for the store screen: a LinearLayout root with a toolbar, a
 * fragment container, a store details view and a delayed progress bar. The inflate overloads
 * without a component argument forward to their deprecated twins with DataBindingUtil's default
 * component. Those twins call inflateInternal with the store layout id, and bind works the same
 * way through the library's bind. The library builds the concrete subclass, which fills the public
 * final view fields through the protected constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.stores.StoreDetailsView;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final StoreDetailsView storeDetailsView;

  @NonNull
  public final FragmentContainerView storeProfileMap;

  @NonNull
  public final Toolbar storeToolbar;

  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedProgressBar loadingIndicator, LinearLayout root, StoreDetailsView storeDetailsView,
      FragmentContainerView storeProfileMap, Toolbar storeToolbar) {
    // The base class sizes its observer table from _localFieldCount; ActivityStoreBindingImpl
    // passes 0 since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.root = root;
    this.storeDetailsView = storeDetailsView;
    this.storeProfileMap = storeProfileMap;
    this.storeToolbar = storeToolbar;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
    // When it is false, root only supplies layout params.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params from the XML are not resolved against a
    // container.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class registered for this layout id; the cast narrows the
    // result to this type.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
