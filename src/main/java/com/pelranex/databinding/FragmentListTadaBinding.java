/*
 * Declares a typed binding for the fragment_list_tada layout. It holds two FrameLayout fragment
 * hosts, the root ConstraintLayout, a segmented control and a spotlight container, plus a bindable
 * ListTabViewModel. setViewModel is abstract, so the concrete binding decides how the model is
 * registered for change tracking and how a rebind is scheduled; getViewModel returns the last
 * value stored. All static inflate and bind overloads resolve through the library with the
 * fragment_list_tada layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.TwoStateSegmentedControlView;
import com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel;

public abstract class FragmentListTadaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentShoppingLists;

  @NonNull
  public final FrameLayout fragmentTada;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TwoStateSegmentedControlView segmentedControl;

  @NonNull
  public final FrameLayout spotlightContainer;

  /**
   * Written by the subclass's setViewModel; it is null until a model is set or after null is
   * passed.
   */
  @Bindable
  protected ListTabViewModel mViewModel;

  /**
   * Views arrive in the order the subclass takes them from its mapped array; swapping two of the
   * three FrameLayout arguments would still compile but wire the wrong containers.
   */
  protected FragmentListTadaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentShoppingLists, FrameLayout fragmentTada, ConstraintLayout root,
      TwoStateSegmentedControlView segmentedControl, FrameLayout spotlightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentShoppingLists = fragmentShoppingLists;
    this.fragmentTada = fragmentTada;
    this.root = root;
    this.segmentedControl = segmentedControl;
    this.spotlightContainer = spotlightContainer;
  }

  /**
   * The subclass stores the model, registers it for change notifications and schedules a rebind; a
   * null model clears the control's model on the next pass.
   */
  public abstract void setViewModel(@Nullable ListTabViewModel viewModel);

  @Nullable
  public ListTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListTadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListTadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the library produces; attachToRoot false only uses
    // the parent to build layout params.
    return ViewDataBinding.<FragmentListTadaBinding>inflateInternal(inflater, R.layout.fragment_list_tada, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListTadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListTadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListTadaBinding>inflateInternal(inflater, R.layout.fragment_list_tada, null, false, component);
  }

  public static FragmentListTadaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListTadaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_list_tada.
    return (FragmentListTadaBinding)bind(component, view, R.layout.fragment_list_tada);
  }
}
