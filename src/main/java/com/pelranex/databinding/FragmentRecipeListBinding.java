/*
 * Holds the recipe list RecyclerView of the fragment_recipe_list layout and the static methods
 * that create its binding. inflate creates the views and the binding together, and bind attaches a
 * binding to an already inflated tree. The variants without a component argument forward
 * DataBindingUtil's default component to the deprecated ones. The subclass constructor assigns the
 * field once, from the view it mapped by id.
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
 * Base binding for the fragment_recipe_list layout: one field for each view with an id, in name order.
 */
public abstract class FragmentRecipeListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This binding only holds a reference to the list; it sets no adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecipeList;


    /**
     * The subclass supplies the root, a field count of zero and the list view from its bindings
     * slot 1.
     */
    protected FragmentRecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvRecipeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecipeList = rvRecipeList;
    }

    @NonNull
    public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views join root; with false, root supplies only layout
        // parameters.
        return ViewDataBinding.<FragmentRecipeListBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_recipe_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the tree detached and without parent layout parameters.
        return ViewDataBinding.<FragmentRecipeListBinding>inflateInternal(inflater, com.pelranex.R.layout.fragment_recipe_list, null, false, component);
    }
    public static FragmentRecipeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecipeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_recipe_list.
        return (FragmentRecipeListBinding)bind(component, view, com.pelranex.R.layout.fragment_recipe_list);
    }
}
