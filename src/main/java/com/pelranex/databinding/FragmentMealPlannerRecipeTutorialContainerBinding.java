/*
 * Declares the views and the view model variable of the meal planner recipe tutorial container
 * layout, plus static helpers that inflate or bind it. Concrete subclasses pass their view
 * references through the protected constructor and implement setViewModel. Every inflate and bind
 * helper goes through the layout resource fragment_meal_planner_recipe_tutorial_container.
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
import com.pelranex.shared.views.ViewPagerIndicator;
import com.pelranex.shared.views.loopingviewpager.LoopingViewPager;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel;

public abstract class FragmentMealPlannerRecipeTutorialContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout pagesContainer;
    @NonNull
    public final FrameLayout swipeIconContainer;
    @NonNull
    public final LoopingViewPager swipeTutorials;
    @NonNull
    public final ViewPagerIndicator tutorialsPagerIndicator;
    @Bindable
    protected MealPlannerRecipeTutorialViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, 2 for the default
     * layout and 1 for Sw600dp.
     */
    protected FragmentMealPlannerRecipeTutorialContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ImageView icon, ConstraintLayout pagesContainer,
        FrameLayout swipeIconContainer, LoopingViewPager swipeTutorials,
        ViewPagerIndicator tutorialsPagerIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.pagesContainer = pagesContainer;
        this.swipeIconContainer = swipeIconContainer;
        this.swipeTutorials = swipeTutorials;
        this.tutorialsPagerIndicator = tutorialsPagerIndicator;
    }

    public abstract void setViewModel(@Nullable MealPlannerRecipeTutorialViewModel viewModel);

    @Nullable
    public MealPlannerRecipeTutorialViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component set on DataBindingUtil; attachToRoot decides whether the inflated
     * view is added to root.
     */
    @NonNull
    public static FragmentMealPlannerRecipeTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMealPlannerRecipeTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMealPlannerRecipeTutorialContainerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_recipe_tutorial_container, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentMealPlannerRecipeTutorialContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMealPlannerRecipeTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMealPlannerRecipeTutorialContainerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner_recipe_tutorial_container, null, false, component);
    }

    /**
     * Binds an already inflated view, which must come from this layout.
     */
    public static FragmentMealPlannerRecipeTutorialContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMealPlannerRecipeTutorialContainerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentMealPlannerRecipeTutorialContainerBinding)bind(component, view, R.layout.fragment_meal_planner_recipe_tutorial_container);
    }
}
