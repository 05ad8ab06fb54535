/*
 * Holds typed references to the views of the address picker layout: a confirm button, a list of
 * selectable addresses and a toolbar. The constructor stores views located by a concrete subclass,
 * and the static inflate and bind overloads reach the base class with
 * R.layout.activity_pick_address, the component-less ones supplying DataBindingUtil's default
 * component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

public abstract class ActivityPickAddressBinding extends ViewDataBinding {
  /**
   * The implementation fills this button's text from a localized string on each full rebind.
   */
  @NonNull
  public final Button okButton;

  /**
   * Holds the selectable address list.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectableAddressList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the implementation with 0 as _localFieldCount.
   */
  protected ActivityPickAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, RecyclerView recyclerViewSelectableAddressList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.recyclerViewSelectableAddressList = recyclerViewSelectableAddressList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ActivityPickAddressBinding>inflateInternal(inflater, R.layout.activity_pick_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller places the root view.
    return ViewDataBinding.<ActivityPickAddressBinding>inflateInternal(inflater, R.layout.activity_pick_address, null, false, component);
  }

  @NonNull
  public static ActivityPickAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pick_address inflation for the cast to hold.
    return (ActivityPickAddressBinding)bind(component, view, R.layout.activity_pick_address);
  }
}
