/*
 * Declares a typed binding for the meal planner carousel preferences dialog layout. It exposes the
 * apply button, the titles and descriptions of the diet and preparation time sections, the diet
 * switch and its container, and a RecyclerView of filters. A bindable
 * MealPlannerCarouselPreferencesViewModel is kept in mViewModel; it is set only through the
 * abstract setViewModel and read back with getViewModel. The inflate and bind overloads all
 * resolve through the library with the fragment_meal_planner_carousel_preferences_dialog layout
 * id, which decides the concrete binding returned.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel;

public abstract class FragmentMealPlannerCarouselPreferencesDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView dietSectionDescription;

  @NonNull
  public final TextView dietSectionTitle;

  @NonNull
  public final SwitchCompat dietSwitch;

  @NonNull
  public final ConstraintLayout dietSwitchContainer;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView prepTimeSectionDescription;

  @NonNull
  public final TextView prepTimeSectionTitle;

  /**
   * It stays null until the concrete subclass's setViewModel runs, and getViewModel returns this
   * same reference.
   */
  @Bindable
  protected MealPlannerCarouselPreferencesViewModel mViewModel;

  /**
   * The eight views are passed by position and four of them are TextViews, so arguments given out
   * of order would still compile yet swap section titles and descriptions.
   */
  protected FragmentMealPlannerCarouselPreferencesDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button applyButton, TextView dietSectionDescription,
      TextView dietSectionTitle, SwitchCompat dietSwitch, ConstraintLayout dietSwitchContainer,
      RecyclerView filtersList, TextView prepTimeSectionDescription,
      TextView prepTimeSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.dietSectionDescription = dietSectionDescription;
    this.dietSectionTitle = dietSectionTitle;
    this.dietSwitch = dietSwitch;
    this.dietSwitchContainer = dietSwitchContainer;
    this.filtersList = filtersList;
    this.prepTimeSectionDescription = prepTimeSectionDescription;
    this.prepTimeSectionTitle = prepTimeSectionTitle;
  }

  /**
   * The concrete subclass decides how the model is observed and when the views refresh; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable MealPlannerCarouselPreferencesViewModel viewModel);

  @Nullable
  public MealPlannerCarouselPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMealPlannerCarouselPreferencesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This variant applies the default component; the deprecated overload below is the one that
    // actually inflates when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerCarouselPreferencesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the parent; with false, the parent is
    // used only to build layout params.
    return ViewDataBinding.<FragmentMealPlannerCarouselPreferencesDialogBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_carousel_preferences_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMealPlannerCarouselPreferencesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This routes to the parentless variant, so the dialog's root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerCarouselPreferencesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMealPlannerCarouselPreferencesDialogBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_carousel_preferences_dialog, null, false, component);
  }

  public static FragmentMealPlannerCarouselPreferencesDialogBinding bind(@NonNull View view) {
    // Use this when the layout is already inflated; the default component is applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMealPlannerCarouselPreferencesDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding for this view, and the cast assumes it is
    // this type.
    return (FragmentMealPlannerCarouselPreferencesDialogBinding)bind(component, view, R.layout.fragment_meal_planner_carousel_preferences_dialog);
  }
}
