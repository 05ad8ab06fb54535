/*
 * Declares the typed handles to every view and included layout of
 * R.layout.activity_meal_planner_carousel, together with the two bindable variables for that
 * screen: the carousel view model and the currently shown recipe. The inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal, and bind wraps a tree that is already
 * inflated. Both return this abstract type, whose concrete subclass resolves each view and passes
 * it to the constructor. Storing a variable, registering for its changes and scheduling a rebind
 * all happen in the subclass setters; the getters here only read back the last stored value.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.grid.GridErrorView;
import com.pelranex.mealplanner.AddRemoveMealButtonView;
import com.pelranex.mealplanner.recipelist.CarouselCounterView;
import com.pelranex.recipe.QuickInfoView;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Do not change it directly
 * DataBinding class generated for the following layout file R.layout.activity_meal_planner_carousel
 */
@SuppressWarnings("unused")
public abstract class ActivityMealPlannerCarouselBinding extends ViewDataBinding {
    /**
     * The fields from addButton down to topLoadingIndicator are assigned once in the constructor.
     * The three typed as ...Binding are bindings of included layouts rather than views, so their
     * inner views and variables are reached through those objects.
     */
    @NonNull
    public final AddRemoveMealButtonView addButton;

    @NonNull
    public final LinearLayout bottomInfo;

    @NonNull
    public final ProgressBar brandedLoading;

    @NonNull
    public final DiscreteScrollView carousel;

    @NonNull
    public final CarouselCounterView carouselCounter;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout detailContainer;

    @NonNull
    public final ImageView detailImage;

    @NonNull
    public final GridErrorView errorView;

    @NonNull
    public final LinearLayout mealCarouselQuickInfo;

    @NonNull
    public final ConstraintLayout mealPlannerCarouselContainer;

    @NonNull
    public final CardView mealRecipeDetailsCard;

    @NonNull
    public final MealPlannerPickerHeaderBinding preferencesContainer;

    @NonNull
    public final QuickInfoView recipeInfo;

    @NonNull
    public final ViewRecipeDetailHeaderTitleBinding recipeTitleContainer;

    @NonNull
    public final FrameLayout spotlightContainer;

    @NonNull
    public final LayoutSubtleLoadingIndicatorBinding topLoadingIndicator;

    /**
     * The last value passed to setViewModel, or null until one is set; getViewModel returns it as
     * stored.
     */
    @Bindable
    protected MealPlannerCarouselViewModel mViewModel;

    /**
     * The last value passed to setCurrentRecipe, or null until one is set; the subclass registers
     * it for change notices as well as storing it here.
     */
    @Bindable
    protected MealPlannerCarouselRecipeViewModel mCurrentRecipe;

    /**
     * Takes every view handle already resolved from the inflated tree. _localFieldCount goes to
     * ViewDataBinding as the number of observable slots the subclass will register.
     */
    protected ActivityMealPlannerCarouselBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final AddRemoveMealButtonView addButton, final LinearLayout bottomInfo, final ProgressBar brandedLoading,
        final DiscreteScrollView carousel, final CarouselCounterView carouselCounter, final ImageView closeButton,
        final ConstraintLayout detailContainer, final ImageView detailImage, final GridErrorView errorView,
        final LinearLayout mealCarouselQuickInfo, final ConstraintLayout mealPlannerCarouselContainer,
        final CardView mealRecipeDetailsCard,
        final MealPlannerPickerHeaderBinding preferencesContainer, final QuickInfoView recipeInfo,
        final ViewRecipeDetailHeaderTitleBinding recipeTitleContainer, final FrameLayout spotlightContainer,
        final LayoutSubtleLoadingIndicatorBinding topLoadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.bottomInfo = bottomInfo;
        this.brandedLoading = brandedLoading;
        this.carousel = carousel;
        this.carouselCounter = carouselCounter;
        this.closeButton = closeButton;
        this.detailContainer = detailContainer;
        this.detailImage = detailImage;
        this.errorView = errorView;
        this.mealCarouselQuickInfo = mealCarouselQuickInfo;
        this.mealPlannerCarouselContainer = mealPlannerCarouselContainer;
        this.mealRecipeDetailsCard = mealRecipeDetailsCard;
        this.preferencesContainer = preferencesContainer;
        this.recipeInfo = recipeInfo;
        this.recipeTitleContainer = recipeTitleContainer;
        this.spotlightContainer = spotlightContainer;
        this.topLoadingIndicator = topLoadingIndicator;
    }

    /**
     * Abstract because setting the model must also register it for notifications, mark it dirty
     * and request a rebind, and that bookkeeping lives in the subclass.
     */
    public abstract void setViewModel(@Nullable MealPlannerCarouselViewModel viewModel);

    @Nullable
    public MealPlannerCarouselViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCurrentRecipe(@Nullable MealPlannerCarouselRecipeViewModel currentRecipe);

    @Nullable
    public MealPlannerCarouselRecipeViewModel getCurrentRecipe() {
        return mCurrentRecipe;
    }

    /**
     * Uses the default binding component. root and attachToRoot follow LayoutInflater rules: with
     * attachToRoot false, root only supplies layout parameters and the caller must add the view
     * itself.
     */
    @NonNull
    public static ActivityMealPlannerCarouselBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMealPlannerCarouselBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The result of inflateInternal for this layout id is cast to this binding type; the call
        // throws ClassCastException if the layout maps to a different binding class.
        return (ActivityMealPlannerCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meal_planner_carousel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must place the returned root
     * view, for example as an activity's content view.
     */
    @NonNull
    public static ActivityMealPlannerCarouselBinding inflate(
        @NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMealPlannerCarouselBinding inflate(
        @NonNull final LayoutInflater inflater, final Object component) {
        return (ActivityMealPlannerCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meal_planner_carousel, null, false, component);
    }

    /**
     * Wraps a view of this layout that already exists instead of inflating a new one, using the
     * default component.
     */
    @NonNull
    public static ActivityMealPlannerCarouselBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMealPlannerCarouselBinding bind(@NonNull final View view,
        final Object component) {
        // The layout id tells bind which binding class to build for the given view.
        return (ActivityMealPlannerCarouselBinding)bind(component, view, R.layout.activity_meal_planner_carousel);
    }
}
