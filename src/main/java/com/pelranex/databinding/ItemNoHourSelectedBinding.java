/*
 * Declares the typed holder for the item_no_hour_selected layout. Its single view is the TextView
 * text1, and it has no variables to set. Every inflate and bind overload delegates to
 * ViewDataBinding, which returns the concrete binding that writes the text.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ItemNoHourSelectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * text1 arrives already located in the inflated tree. _localFieldCount is passed through for the
   * subclass.
   */
  protected ItemNoHourSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Supplies the default component and delegates. When attachToRoot is true, root must be
   * non-null.
   */
  @NonNull
  public static ItemNoHourSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoHourSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoHourSelectedBinding>inflateInternal(inflater, R.layout.item_no_hour_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoHourSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoHourSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoHourSelectedBinding>inflateInternal(inflater, R.layout.item_no_hour_selected, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from item_no_hour_selected.
   */
  public static ItemNoHourSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoHourSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoHourSelectedBinding)bind(component, view, R.layout.item_no_hour_selected);
  }
}
