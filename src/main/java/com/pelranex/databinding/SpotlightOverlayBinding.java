/*
 * Base class for the spotlight_overlay layout binding, exposing its seven views as public final
 * fields for direct use in code. The layout declares no variables, so there is no view model field
 * or setter. The inflate and bind overloads all resolve to inflateInternal or the base bind with
 * R.layout.spotlight_overlay. They supply DataBindingUtil.getDefaultComponent when the caller
 * gives no component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class SpotlightOverlayBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dialogArrow;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  protected SpotlightOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView description, ImageView dialogArrow,
      ConstraintLayout dialogContainer, ConstraintLayout overlayContainer, View separator,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.dialogArrow = dialogArrow;
    this.dialogContainer = dialogContainer;
    this.overlayContainer = overlayContainer;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.spotlight_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied and the caller attaches the
    // view.
    return inflateInternal(inflater, R.layout.spotlight_overlay, null, false, component);
  }

  @NonNull
  public static SpotlightOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a spotlight_overlay layout for the cast to hold.
    return (SpotlightOverlayBinding)bind(component, view, R.layout.spotlight_overlay);
  }
}
