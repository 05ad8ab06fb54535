/*
 * Gives typed access to the onboarding slides layout's ViewPager and its ViewPagerIndicator. Its
 * static inflate and bind factories resolve R.layout.fragment_meal_planner_onboarding_slides
 * through ViewDataBinding, and the concrete binding passes the looked-up views to the constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelranex.R;
import com.pelranex.shared.views.ViewPagerIndicator;

public abstract class FragmentMealPlannerOnboardingSlidesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerIndicator dotsIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentMealPlannerOnboardingSlidesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerIndicator dotsIndicator, ViewPager viewPager) {
    // _localFieldCount is the number of observable slots the subclass tracks; both view fields are
    // final and are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMealPlannerOnboardingSlidesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the DataBindingComponent currently set as the default through
    // DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerOnboardingSlidesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentMealPlannerOnboardingSlidesBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_onboarding_slides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMealPlannerOnboardingSlidesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerOnboardingSlidesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentMealPlannerOnboardingSlidesBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_onboarding_slides, null, false, component);
  }

  public static FragmentMealPlannerOnboardingSlidesBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMealPlannerOnboardingSlidesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from this layout.
    return (FragmentMealPlannerOnboardingSlidesBinding)bind(component, view, R.layout.fragment_meal_planner_onboarding_slides);
  }
}
