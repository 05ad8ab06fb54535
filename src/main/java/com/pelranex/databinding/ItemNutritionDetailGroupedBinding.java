/*
 * Gives the item_nutrition_detail_grouped layout typed access to two views with ids: a
 * LinearLayout named groupedContainer and the itemPercentage TextView. The concrete binding maps
 * both and passes them to the constructor, which keeps them in final fields. The layout declares
 * no variable. Static inflate and bind overloads pass the item_nutrition_detail_grouped layout id
 * to ViewDataBinding, and the no-component forms use DataBindingUtil's default component.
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
 * Base binding for the item_nutrition_detail_grouped layout: one field for each view with an id, in name order.
 */
public abstract class ItemNutritionDetailGroupedBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from slot 2 of the concrete binding's mapped array.
     */
    @NonNull
    public final android.widget.LinearLayout groupedContainer;
    /**
     * Filled from slot 1 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView itemPercentage;


    /**
     * Parameters follow field-name order, so the container comes before the percentage TextView
     * even though its slot number is higher.
     */
    protected ItemNutritionDetailGroupedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout groupedContainer
        , android.widget.TextView itemPercentage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupedContainer = groupedContainer;
        this.itemPercentage = itemPercentage;
    }

    @NonNull
    public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id to inflateInternal, which creates the matching binding.
        return ViewDataBinding.<ItemNutritionDetailGroupedBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_detail_grouped, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root's layout params are not resolved against a
        // container.
        return ViewDataBinding.<ItemNutritionDetailGroupedBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_detail_grouped, null, false, component);
    }
    public static ItemNutritionDetailGroupedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNutritionDetailGroupedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from item_nutrition_detail_grouped.
        return (ItemNutritionDetailGroupedBinding)bind(component, view, com.pelranex.R.layout.item_nutrition_detail_grouped);
    }
}
