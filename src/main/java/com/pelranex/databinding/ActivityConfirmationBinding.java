/*
 * Holds typed references to the views of the activity_confirmation layout and offers static
 * factories that create them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_confirmation. The
 * data binding runtime then builds the concrete subclass for the layout variant that was actually
 * inflated. Those subclasses fill the fields through the protected constructor, so which fields
 * are null depends on the variant. The included content layout is exposed as its own binding,
 * confirmationContent.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ActivityConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final ActivityConfirmationContentBinding confirmationContent;

  @NonNull
  public final ConstraintLayout confirmationRoot;

  @NonNull
  public final Toolbar confirmationToolbar;

  @NonNull
  public final Button endButton;

  /**
   * Null in the variant whose layout has no modal card: ActivityConfirmationBindingImpl passes
   * null here and for overlay. Callers must check before use.
   */
  @Nullable
  public final CardView modalRoot;

  @Nullable
  public final View overlay;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed objects. Both
   * implementations pass 1, the slot used for confirmationContent. Every view argument is stored
   * as given, with no null checks.
   */
  protected ActivityConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar blockingLoading, ActivityConfirmationContentBinding confirmationContent,
      ConstraintLayout confirmationRoot, Toolbar confirmationToolbar, Button endButton,
      CardView modalRoot, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.confirmationContent = confirmationContent;
    this.confirmationRoot = confirmationRoot;
    this.confirmationToolbar = confirmationToolbar;
    this.endButton = endButton;
    this.modalRoot = modalRoot;
    this.overlay = overlay;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, null, false, component);
  }

  public static ActivityConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_confirmation layout, in either
    // variant.
    return (ActivityConfirmationBinding)bind(component, view, R.layout.activity_confirmation);
  }
}
