/*
 * Exposes a typed binding for the fragment_all_flyers layout. It holds one RecyclerView and offers
 * static factories that either inflate that layout or attach to an already inflated view. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, so
 * the library picks the concrete binding class that is returned.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

public abstract class FragmentAllFlyersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFlyerGrid;

  /**
   * The local field count goes straight to the superclass, which sizes its observer slots from it;
   * the RecyclerView must already be resolved from the inflated hierarchy.
   */
  protected FragmentAllFlyersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFlyerGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFlyerGrid = rvFlyerGrid;
  }

  @NonNull
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default binding component, so callers who need a different component must use
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllFlyersBinding>inflateInternal(inflater, R.layout.fragment_all_flyers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentAllFlyersBinding>inflateInternal(inflater, R.layout.fragment_all_flyers, null, false, component);
  }

  public static FragmentAllFlyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllFlyersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes it
    // is this type.
    return (FragmentAllFlyersBinding)bind(component, view, R.layout.fragment_all_flyers);
  }
}
