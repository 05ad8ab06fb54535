/*
 * Abstract binding for the weekly-gift layout. It exposes an error message, an item container, a
 * stroke view and a title as public final fields, set once in the constructor from views the
 * subclass looks up. It declares no bindable variables. All static inflate and bind overloads
 * resolve to view_weekly_gift, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewWeeklyGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  protected ViewWeeklyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, LinearLayout itemRoot, View stroke, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.itemRoot = itemRoot;
    this.stroke = stroke;
    this.title = title;
  }

  @NonNull
  public static ViewWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ViewWeeklyGiftBinding>inflateInternal(inflater, R.layout.view_weekly_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewWeeklyGiftBinding>inflateInternal(inflater, R.layout.view_weekly_gift, null, false, component);
  }

  @NonNull
  public static ViewWeeklyGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeeklyGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_weekly_gift.
    return (ViewWeeklyGiftBinding)bind(component, view, R.layout.view_weekly_gift);
  }
}
