/*
 * Exposes the three views of the meal_planner_picker_header layout as typed fields and holds the
 * MealPlannerHeaderPickerViewModel that drives them. Callers obtain an instance through the static
 * inflate or bind factories, then hand it a view model with setViewModel. The subclass implements
 * setViewModel to store the model in mViewModel and schedule a rebind. The factories without a
 * component argument forward DataBindingUtil's default component to deprecated overloads, which
 * pass R.layout.meal_planner_picker_header to ViewDataBinding's inflateInternal or bind.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;

public abstract class MealPlannerPickerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout preferencesContainer;

  @NonNull
  public final ImageView prepTimeIcon;

  @NonNull
  public final TextView prepTimeText;

  /**
   * Written only through the subclass's setViewModel, which also schedules the rebind. Assigning
   * the field directly would leave the views showing stale data.
   */
  @Bindable
  protected MealPlannerHeaderPickerViewModel mViewModel;

  /**
   * The subclass passes 3 as the local field count: one observable slot each for the view model,
   * its title and its image.
   */
  protected MealPlannerPickerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout preferencesContainer, ImageView prepTimeIcon,
      TextView prepTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferencesContainer = preferencesContainer;
    this.prepTimeIcon = prepTimeIcon;
    this.prepTimeText = prepTimeText;
  }

  /**
   * Passing null is allowed. The next rebind then hands null to every view adapter.
   */
  public abstract void setViewModel(@Nullable MealPlannerHeaderPickerViewModel viewModel);

  @Nullable
  public MealPlannerHeaderPickerViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static MealPlannerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MealPlannerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here with this layout id, which also decides the binding class the
    // base class creates.
    return ViewDataBinding.<MealPlannerPickerHeaderBinding>inflateInternal(inflater, R.layout.meal_planner_picker_header, parent, attachToParent, component);
  }

  @NonNull
  public static MealPlannerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MealPlannerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose XML layout params are not resolved.
    return ViewDataBinding.<MealPlannerPickerHeaderBinding>inflateInternal(inflater, R.layout.meal_planner_picker_header, null, false, component);
  }

  @NonNull
  public static MealPlannerPickerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MealPlannerPickerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a meal_planner_picker_header inflation,
    // since the base bind selects the binding class by layout id.
    return (MealPlannerPickerHeaderBinding)bind(component, view, R.layout.meal_planner_picker_header);
  }
}
