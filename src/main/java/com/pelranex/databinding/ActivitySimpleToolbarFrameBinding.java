/*
 * Declares the data-binding type for the toolbar frame layout: a LinearLayout root holding a
 * toolbar container view and a content frame. Every factory resolves to the library's
 * inflateInternal or bind using this layout's id. The overloads without a component argument
 * supply DataBindingUtil's default component. The library creates the concrete subclass, which
 * passes the mapped views into the protected constructor to be stored as public final fields.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.navigation.ToolbarContainerView;

public abstract class ActivitySimpleToolbarFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarContainerView toolbarContainer;

  protected ActivitySimpleToolbarFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainContainer, LinearLayout root,
      ToolbarContainerView toolbarContainer) {
    // _localFieldCount sizes the base class's table of observed fields;
    // ActivitySimpleToolbarFrameBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.root = root;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivitySimpleToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true the view is added to root, so
    // root must then be non-null.
    return ViewDataBinding.<ActivitySimpleToolbarFrameBinding>inflateInternal(inflater, R.layout.activity_simple_toolbar_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned tree is detached, and its root layout params are
    // not resolved against a container.
    return ViewDataBinding.<ActivitySimpleToolbarFrameBinding>inflateInternal(inflater, R.layout.activity_simple_toolbar_frame, null, false, component);
  }

  public static ActivitySimpleToolbarFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleToolbarFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding class registered for this layout id; the cast narrows the
    // result to this type.
    return (ActivitySimpleToolbarFrameBinding)bind(component, view, R.layout.activity_simple_toolbar_frame);
  }
}
