/*
 * Wraps the inflated picker-dialog layout: its list and title views are kept as final fields, and
 * the current view model is held for a subclass to bind. Every static factory reaches
 * ViewDataBinding with the same layout resource, and the shorter overloads fill in the default
 * binding component. A caller either inflates a new view tree, attached to a parent or left
 * detached, or attaches this binding to a tree that was already inflated from that layout.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel;

public abstract class FragmentMealPlannerSectionPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView title;

  /**
   * Assigned only by the subclass's setViewModel and null until then; getViewModel returns it as
   * it stands.
   */
  @Bindable
  protected MealPlannerRecipeListPickerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the two views are stored exactly as passed.
   */
  protected FragmentMealPlannerSectionPickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MealPlannerRecipeListPickerViewModel viewModel);

  @Nullable
  public MealPlannerRecipeListPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMealPlannerSectionPickerDialogBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_section_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same delegation as above, for callers that give no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached and
    // the caller must add it to a view tree.
    return ViewDataBinding.<FragmentMealPlannerSectionPickerDialogBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_section_picker_dialog, null, false, component);
  }

  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMealPlannerSectionPickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the binding the base class finds or creates for it is
    // cast to this type.
    return (FragmentMealPlannerSectionPickerDialogBinding)bind(component, view, R.layout.fragment_meal_planner_section_picker_dialog);
  }
}
