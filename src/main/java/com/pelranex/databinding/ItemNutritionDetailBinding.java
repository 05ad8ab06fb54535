/*
 * Declares the typed holder for item_nutrition_detail. It exposes three TextViews (itemTitle,
 * itemValue, itemPercentage), a LinearLayout container and two separator Views, plus a
 * RecipeNutritionalFactsItemViewModel variable. Every static inflate and bind overload reaches
 * ViewDataBinding, which returns the concrete binding. That binding reads the model's labels into
 * the three text views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;

public abstract class ItemNutritionDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeperator;

  @NonNull
  public final View bottomTitleSeperator;

  @NonNull
  public final LinearLayout itemDetailsContainer;

  @NonNull
  public final TextView itemPercentage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  @Bindable
  protected RecipeNutritionalFactsItemViewModel mViewModel;

  /**
   * All six views arrive already located in the inflated tree; the constructor only stores them.
   */
  protected ItemNutritionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeperator, View bottomTitleSeperator, LinearLayout itemDetailsContainer,
      TextView itemPercentage, TextView itemTitle, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeperator = bottomSeperator;
    this.bottomTitleSeperator = bottomTitleSeperator;
    this.itemDetailsContainer = itemDetailsContainer;
    this.itemPercentage = itemPercentage;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable RecipeNutritionalFactsItemViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component and delegates. attachToRoot true needs a non-null root.
   */
  @NonNull
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNutritionDetailBinding>inflateInternal(inflater, R.layout.item_nutrition_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNutritionDetailBinding>inflateInternal(inflater, R.layout.item_nutrition_detail, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from item_nutrition_detail.
   */
  public static ItemNutritionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNutritionDetailBinding)bind(component, view, R.layout.item_nutrition_detail);
  }
}
