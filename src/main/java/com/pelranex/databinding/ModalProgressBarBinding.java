/*
 * Exposes the progress bar and the description text of the modal_progress_bar layout as final
 * fields. It also offers static factories that inflate that layout or attach to a view inflated
 * from it. The factories without a component argument forward DataBindingUtil's default component
 * to deprecated overloads, which pass R.layout.modal_progress_bar to ViewDataBinding's
 * inflateInternal or bind. ModalProgressBarBindingImpl supplies the views and rounds the progress
 * bar's corners when it binds.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ModalProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView tvLoadingDescription;

  /**
   * ModalProgressBarBindingImpl passes 0 for the local field count, because nothing in the layout
   * is observed.
   */
  protected ModalProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIndicator, TextView tvLoadingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.tvLoadingDescription = tvLoadingDescription;
  }

  @NonNull
  public static ModalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only resolves layout params. With true, the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ModalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here, and the layout id decides which binding class the base class
    // creates.
    return ViewDataBinding.<ModalProgressBarBinding>inflateInternal(inflater, R.layout.modal_progress_bar, parent, attachToParent, component);
  }

  @NonNull
  public static ModalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ModalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose XML layout params are unresolved.
    return ViewDataBinding.<ModalProgressBarBinding>inflateInternal(inflater, R.layout.modal_progress_bar, null, false, component);
  }

  @NonNull
  public static ModalProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ModalProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a modal_progress_bar inflation, since the
    // base bind chooses the binding class by layout id.
    return (ModalProgressBarBinding)bind(component, view, R.layout.modal_progress_bar);
  }
}
