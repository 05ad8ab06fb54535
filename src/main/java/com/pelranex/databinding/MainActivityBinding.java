/*
 * Exposes the views of the main_activity layout as typed, final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * constructor receives every view reference in one call, so each field is set once and never
 * changes for the life of the binding. The factories without a component argument pass
 * DataBindingUtil's default component to a deprecated overload, which hands R.layout.main_activity
 * to ViewDataBinding's inflateInternal or bind. Creating the concrete instance and doing the
 * per-frame binding work are left to MainActivityBindingImpl, which supplies the views and the
 * local field count.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.navigation.BottomNavigationView;
import com.pelranex.navigation.ToolbarContainerView;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.toast.ToastContainerView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FrameLayout spotlightContainer;

  @NonNull
  public final FrameLayout tadaContainer;

  @NonNull
  public final ToastContainerView toastContainer;

  @NonNull
  public final ToolbarContainerView toolbarContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * The local field count tells the base class how many observable objects this binding may track;
   * MainActivityBindingImpl passes 0 because the layout observes nothing.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomBar, DelayedProgressBar loadingIndicator,
      FrameLayout mainFragmentContainer, CoordinatorLayout root, FrameLayout spotlightContainer,
      FrameLayout tadaContainer, ToastContainerView toastContainer,
      ToolbarContainerView toolbarContainer, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.loadingIndicator = loadingIndicator;
    this.mainFragmentContainer = mainFragmentContainer;
    this.root = root;
    this.spotlightContainer = spotlightContainer;
    this.tadaContainer = tadaContainer;
    this.toastContainer = toastContainer;
    this.toolbarContainer = toolbarContainer;
    this.topContainer = topContainer;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only to resolve the root's layout params. With
    // true, the inflated root is also added to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, so the layout id decides which layout is inflated and which
    // binding class the base class builds for it.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, parent, attachToParent, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false returns a detached root that the caller must add to a view
    // hierarchy itself.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the cast holds only if the view
    // is the root of a main_activity inflation.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
