/*
 * Gives the item_grid_section layout typed access to a Button and two TextViews. It also holds a
 * bindable GridSectionCellViewModel. The constructor stores the views that the concrete binding
 * maps. setViewModel is left abstract, and getViewModel only reads the stored field. Static
 * inflate and bind overloads pass the item_grid_section layout id to ViewDataBinding, and the
 * forms without a component argument use DataBindingUtil's default component.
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
 * Base binding for the item_grid_section layout: one field for each view with an id, in name order.
 */
public abstract class ItemGridSectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Button view, set once by the constructor.
     */
    @NonNull
    public final android.widget.Button btnRecipeOfTheWeekSeeRecipe;
    /**
     * Subtitle TextView, set once by the constructor.
     */
    @NonNull
    public final android.widget.TextView tvGridSectionSubtitle;
    @NonNull
    public final android.widget.TextView tvGridSectionTitle;

    @Bindable
    protected com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel mViewModel;

    /**
     * Views arrive in field-name order: button, subtitle, title.
     */
    protected ItemGridSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnRecipeOfTheWeekSeeRecipe
        , android.widget.TextView tvGridSectionSubtitle
        , android.widget.TextView tvGridSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecipeOfTheWeekSeeRecipe = btnRecipeOfTheWeekSeeRecipe;
        this.tvGridSectionSubtitle = tvGridSectionSubtitle;
        this.tvGridSectionTitle = tvGridSectionTitle;
    }

    /**
     * The concrete binding must store the model and decide how the views are refreshed.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel getViewModel() {
        // Returns null until a model has been set, and null again if null is set.
        return mViewModel;
    }

    @NonNull
    public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes the base class build the matching concrete binding.
        return ViewDataBinding.<ItemGridSectionBinding>inflateInternal(inflater, com.pelranex.R.layout.item_grid_section, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached; the caller must add the root to a parent itself.
        return ViewDataBinding.<ItemGridSectionBinding>inflateInternal(inflater, com.pelranex.R.layout.item_grid_section, null, false, component);
    }
    public static ItemGridSectionBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGridSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_grid_section.
        return (ItemGridSectionBinding)bind(component, view, com.pelranex.R.layout.item_grid_section);
    }
}
