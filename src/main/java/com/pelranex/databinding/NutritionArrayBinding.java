/*
 * Holds typed references to the views of the nutrition_array layout plus a bindable view-model
 * slot, and offers static factories that either inflate that layout or bind to a view already
 * inflated from it. Each factory reduces to ViewDataBinding.inflateInternal or the base bind keyed
 * by R.layout.nutrition_array, so the layout id is fixed in one place per path. The views are
 * final and set once by the protected constructor. The view model is written only through the
 * abstract setViewModel, so a subclass decides how a new value reaches the views, while
 * getViewModel returns the last stored value.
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
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

public abstract class NutritionArrayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final View bottomSeperator;

  @NonNull
  public final TextView dailyValueTitle;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View nutrientVitaminSeperator;

  @NonNull
  public final View topSeperator;

  @NonNull
  public final LinearLayout vitaminContainer;

  @Bindable
  protected RecipeNutritionalFactsViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, in the order the fields are
   * declared; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected NutritionArrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTitle, View bottomSeperator, TextView dailyValueTitle,
      LinearLayout detailContainer, View nutrientVitaminSeperator, View topSeperator,
      LinearLayout vitaminContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTitle = amountTitle;
    this.bottomSeperator = bottomSeperator;
    this.dailyValueTitle = dailyValueTitle;
    this.detailContainer = detailContainer;
    this.nutrientVitaminSeperator = nutrientVitaminSeperator;
    this.topSeperator = topSeperator;
    this.vitaminContainer = vitaminContainer;
  }

  public abstract void setViewModel(@Nullable RecipeNutritionalFactsViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root supplies layout params, and the layout is
    // added to it only when attachToRoot is true, which then needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NutritionArrayBinding>inflateInternal(inflater, R.layout.nutrition_array, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout params and the caller
    // must place it in a container.
    return ViewDataBinding.<NutritionArrayBinding>inflateInternal(inflater, R.layout.nutrition_array, null, false, component);
  }

  public static NutritionArrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionArrayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the view and the layout id; the cast narrows its result to this
    // type.
    return (NutritionArrayBinding)bind(component, view, R.layout.nutrition_array);
  }
}
