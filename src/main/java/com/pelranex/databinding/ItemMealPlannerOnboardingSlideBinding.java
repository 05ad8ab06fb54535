/*
 * Holds the image, info container, subtitle and title views of the meal planner onboarding slide
 * layout together with its MealPlannerOnboardingSlideViewModel, and provides static inflate and
 * bind entry points for that layout. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * setViewModel is abstract, so subclasses decide how the slide view model reaches the four views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel;

public abstract class ItemMealPlannerOnboardingSlideBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The four view fields are set once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.LinearLayout infoContainer;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Written by the subclass in setViewModel; getViewModel returns null until a view model is set.
   */
  @Bindable
  protected MealPlannerOnboardingSlideViewModel mViewModel;

  protected ItemMealPlannerOnboardingSlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout infoContainer, TextView subtitle,
      TextView title) {
    // _localFieldCount is the number of observable listener slots reserved for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.infoContainer = infoContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MealPlannerOnboardingSlideViewModel viewModel);

  @Nullable
  public MealPlannerOnboardingSlideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMealPlannerOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMealPlannerOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the onboarding slide layout against root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ItemMealPlannerOnboardingSlideBinding>inflateInternal(inflater, R.layout.item_meal_planner_onboarding_slide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealPlannerOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMealPlannerOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ItemMealPlannerOnboardingSlideBinding>inflateInternal(inflater, R.layout.item_meal_planner_onboarding_slide, null, false, component);
  }

  public static ItemMealPlannerOnboardingSlideBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMealPlannerOnboardingSlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view inflated from this layout; the cast fails if the binding found is of
    // another type.
    return (ItemMealPlannerOnboardingSlideBinding)bind(component, view, R.layout.item_meal_planner_onboarding_slide);
  }
}
