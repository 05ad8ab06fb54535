/*
 * Base class for the sort_option_row layout binding: it holds the single AppCompatCheckBox and the
 * RadioButtonViewModel variable, and leaves setViewModel and the actual binding to the
 * implementation. The static inflate and bind overloads all end in inflateInternal or the base
 * bind with R.layout.sort_option_row. They fill in DataBindingUtil.getDefaultComponent when no
 * component is given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

public abstract class SortOptionRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox ingredientToggle;

  /**
   * Written by the implementation's setViewModel; getViewModel returns it as is, and it is null
   * until one is set.
   */
  @Bindable
  protected RadioButtonViewModel mViewModel;

  protected SortOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox ingredientToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientToggle = ingredientToggle;
  }

  public abstract void setViewModel(@Nullable RadioButtonViewModel viewModel);

  @Nullable
  public RadioButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.sort_option_row, root, attachToRoot, component);
  }

  @NonNull
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflateInternal(inflater, R.layout.sort_option_row, null, false, component);
  }

  @NonNull
  public static SortOptionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortOptionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a sort_option_row layout.
    return (SortOptionRowBinding)bind(component, view, R.layout.sort_option_row);
  }
}
