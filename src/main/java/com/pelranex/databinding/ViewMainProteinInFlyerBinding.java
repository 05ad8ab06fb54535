/*
 * Declares the typed binding for the view_main_protein_in_flyer layout. It holds six view
 * references that a subclass constructor fills in, plus a bindable MealPlannerRecipeCellViewModel
 * whose setter each subclass must supply. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so every creation path reaches one of
 * those two library calls.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel;

public abstract class ViewMainProteinInFlyerBinding extends ViewDataBinding {
  public final FrameLayout flyerOnlyContainer;

  public final ImageView inFlyerBubble;

  public final ImageView inFlyerBubbleOnly;

  public final ImageView mealMainProtein;

  public final ImageView mealProteinBackgroundImage;

  public final ConstraintLayout mealProteinWithFlyerContainer;

  @Bindable
  protected MealPlannerRecipeCellViewModel mViewModel;

  protected ViewMainProteinInFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flyerOnlyContainer, ImageView inFlyerBubble, ImageView inFlyerBubbleOnly,
      ImageView mealMainProtein, ImageView mealProteinBackgroundImage,
      ConstraintLayout mealProteinWithFlyerContainer) {
    // _localFieldCount tells the base class how many observable slots the subclass will register
    // listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    this.flyerOnlyContainer = flyerOnlyContainer;
    this.inFlyerBubble = inFlyerBubble;
    this.inFlyerBubbleOnly = inFlyerBubbleOnly;
    this.mealMainProtein = mealMainProtein;
    this.mealProteinBackgroundImage = mealProteinBackgroundImage;
    this.mealProteinWithFlyerContainer = mealProteinWithFlyerContainer;
  }

  /**
   * Implementations store the model and schedule a rebind. A null argument is permitted.
   */
  public abstract void setViewModel(@Nullable MealPlannerRecipeCellViewModel viewModel);

  @Nullable
  public MealPlannerRecipeCellViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewMainProteinInFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainProteinInFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is detached and has no container
    // layout params.
    return ViewDataBinding.<ViewMainProteinInFlyerBinding>inflateInternal(inflater, R.layout.view_main_protein_in_flyer, null, false, component);
  }

  public static ViewMainProteinInFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainProteinInFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<ViewMainProteinInFlyerBinding>inflateInternal(inflater, R.layout.view_main_protein_in_flyer, root, attachToRoot, component);
  }

  public static ViewMainProteinInFlyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainProteinInFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // view_main_protein_in_flyer.
    return (ViewMainProteinInFlyerBinding)bind(component, view, R.layout.view_main_protein_in_flyer);
  }
}
