/*
 * Base class for the spotlight_overlay_viewmodel layout binding: the same seven views as the plain
 * spotlight overlay, plus a SpotlightTargetViewModel variable that the implementation stores and
 * binds through the abstract setViewModel. The views are handed in once through the constructor
 * and exposed as public final fields. The static inflate and bind overloads all funnel into
 * inflateInternal or the base bind with R.layout.spotlight_overlay_viewmodel. They use
 * DataBindingUtil.getDefaultComponent when none is supplied.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;

public abstract class SpotlightOverlayViewmodelBinding extends ViewDataBinding {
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

  @Bindable
  protected SpotlightTargetViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed-field slots the implementation will
   * register.
   */
  protected SpotlightOverlayViewmodelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView description, ImageView dialogArrow,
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

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SpotlightTargetViewModel viewModel);

  @Nullable
  public SpotlightTargetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpotlightOverlayViewmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayViewmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.spotlight_overlay_viewmodel, root, attachToRoot, component);
  }

  @NonNull
  public static SpotlightOverlayViewmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayViewmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent; the caller attaches the root.
    return inflateInternal(inflater, R.layout.spotlight_overlay_viewmodel, null, false, component);
  }

  @NonNull
  public static SpotlightOverlayViewmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightOverlayViewmodelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a spotlight_overlay_viewmodel layout.
    return (SpotlightOverlayViewmodelBinding)bind(component, view, R.layout.spotlight_overlay_viewmodel);
  }
}
