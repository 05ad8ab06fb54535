/*
 * Holds the four views with ids in view_carousel_counter together with the
 * MealPlannerCounterViewModel set on the binding, and offers static inflate and bind entry points.
 * A subclass constructor hands over the mapped views, which are kept in public final fields.
 * setViewModel is abstract, so storing the model is left to the concrete binding, while
 * getViewModel returns mViewModel. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_carousel_counter layout: one field for each view with an id, in name order.
 */
public abstract class ViewCarouselCounterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView calendarIcon;
    @Nullable
    public final android.widget.TextView carouselCounterTitle;
    @NonNull
    public final android.widget.TextSwitcher counterTextValue;
    @NonNull
    public final android.view.View counterValueBg;

    /**
     * Null until a view model is stored; getViewModel returns this value unchanged.
     */
    @Bindable
    protected com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel mViewModel;

    /**
     * Each view arrives already cast and is stored unchanged; the fields are final, so they are
     * never replaced later.
     */
    protected ViewCarouselCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView calendarIcon
        , android.widget.TextView carouselCounterTitle
        , android.widget.TextSwitcher counterTextValue
        , android.view.View counterValueBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarIcon = calendarIcon;
        this.carouselCounterTitle = carouselCounterTitle;
        this.counterTextValue = counterTextValue;
        this.counterValueBg = counterValueBg;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored; the parameter accepts
     * null.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel getViewModel() {
        // Returns null until a model has been stored in mViewModel.
        return mViewModel;
    }

    @NonNull
    public static ViewCarouselCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated view joins root,
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCarouselCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_carousel_counter and returns the binding typed as this
        // class.
        return ViewDataBinding.<ViewCarouselCounterBinding>inflateInternal(inflater, com.pelranex.R.layout.view_carousel_counter, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCarouselCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCarouselCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give the detached case of the four-argument
        // overload.
        return ViewDataBinding.<ViewCarouselCounterBinding>inflateInternal(inflater, com.pelranex.R.layout.view_carousel_counter, null, false, component);
    }
    public static ViewCarouselCounterBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCarouselCounterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_carousel_counter.
        return (ViewCarouselCounterBinding)bind(component, view, com.pelranex.R.layout.view_carousel_counter);
    }
}
