/*
 * Exposes the two named views of the modal_activity layout, an overlay and a content container, as
 * final fields. It also offers static factories that inflate the layout or attach to a view
 * inflated from it. The factories without a component argument pass DataBindingUtil's default
 * component to deprecated overloads, which hand R.layout.modal_activity to ViewDataBinding's
 * inflateInternal or bind. ModalActivityBindingImpl supplies the views and keeps the bookkeeping
 * required by the base class.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ModalActivityBinding extends ViewDataBinding {
  @NonNull
  public final View modalOverlay;

  @NonNull
  public final FrameLayout modalRoot;

  /**
   * The local field count is 0 in ModalActivityBindingImpl, because this layout observes nothing.
   */
  protected ModalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View modalOverlay, FrameLayout modalRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalOverlay = modalOverlay;
    this.modalRoot = modalRoot;
  }

  @NonNull
  public static ModalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only resolves layout params. With true, the root is
    // added to it as well.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ModalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, so this layout id decides both what is inflated and which
    // binding class is created.
    return ViewDataBinding.<ModalActivityBinding>inflateInternal(inflater, R.layout.modal_activity, parent, attachToParent, component);
  }

  @NonNull
  public static ModalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ModalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must attach.
    return ViewDataBinding.<ModalActivityBinding>inflateInternal(inflater, R.layout.modal_activity, null, false, component);
  }

  @NonNull
  public static ModalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ModalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id, so the cast holds only for the root of
    // a modal_activity inflation.
    return (ModalActivityBinding)bind(component, view, R.layout.modal_activity);
  }
}
