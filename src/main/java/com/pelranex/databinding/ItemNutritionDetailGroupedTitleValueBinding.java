/*
 * Gives the item_nutrition_detail_grouped_title_value layout typed access to six views with ids:
 * four TextViews and two LinearLayout containers. The concrete binding maps all six into slots 1
 * to 6 and passes them to the constructor, which keeps them in final fields. The layout declares
 * no variable. Static inflate and bind overloads pass this layout's id to ViewDataBinding, and the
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
 * Base binding for the item_nutrition_detail_grouped_title_value layout: one field for each view with an id, in name order.
 */
public abstract class ItemNutritionDetailGroupedTitleValueBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Taken from slot 1 of the concrete binding's mapped array.
     */
    @NonNull
    public final android.widget.TextView amountTitle;
    /**
     * Taken from slot 2.
     */
    @NonNull
    public final android.widget.TextView dailyValueTitle;
    /**
     * Taken from slot 5, although it is third in the field order.
     */
    @NonNull
    public final android.widget.LinearLayout detailContainer;
    /**
     * Taken from slot 3.
     */
    @NonNull
    public final android.widget.TextView itemTitle;
    /**
     * Taken from slot 4.
     */
    @NonNull
    public final android.widget.TextView itemValue;
    /**
     * Taken from slot 6, the last slot.
     */
    @NonNull
    public final android.widget.LinearLayout vitaminContainer;


    /**
     * Parameters follow alphabetical field order, which differs from the slot order, so a subclass
     * must reorder its array entries to match.
     */
    protected ItemNutritionDetailGroupedTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountTitle
        , android.widget.TextView dailyValueTitle
        , android.widget.LinearLayout detailContainer
        , android.widget.TextView itemTitle
        , android.widget.TextView itemValue
        , android.widget.LinearLayout vitaminContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTitle = amountTitle;
        this.dailyValueTitle = dailyValueTitle;
        this.detailContainer = detailContainer;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
        this.vitaminContainer = vitaminContainer;
    }

    @NonNull
    public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which concrete binding to construct.
        return ViewDataBinding.<ItemNutritionDetailGroupedTitleValueBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_detail_grouped_title_value, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate with no parent; the caller attaches the root.
        return ViewDataBinding.<ItemNutritionDetailGroupedTitleValueBinding>inflateInternal(inflater, com.pelranex.R.layout.item_nutrition_detail_grouped_title_value, null, false, component);
    }
    public static ItemNutritionDetailGroupedTitleValueBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNutritionDetailGroupedTitleValueBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view from item_nutrition_detail_grouped_title_value.
        return (ItemNutritionDetailGroupedTitleValueBinding)bind(component, view, com.pelranex.R.layout.item_nutrition_detail_grouped_title_value);
    }
}
