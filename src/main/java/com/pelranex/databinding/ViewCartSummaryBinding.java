/*
 * Holds the four views with ids in view_cart_summary, the LinearLayout itemContainer, the
 * TextViews itemCount and totalAmount and the ProgressBar placeholderLoading, in public final
 * fields set once by the constructor. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that already exists. Every path
 * uses R.layout.view_cart_summary and falls back to DataBindingUtil.getDefaultComponent() when no
 * component is given. The layout declares no variables.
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
 * Base binding for the view_cart_summary layout: one field for each view with an id, in name order.
 */
public abstract class ViewCartSummaryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView itemCount;
    @NonNull
    public final android.widget.ProgressBar placeholderLoading;
    @NonNull
    public final android.widget.TextView totalAmount;


    /**
     * Parameters come in field-name order; a subclass must pass its mapped views in this same
     * order, or each will land in the wrong field.
     */
    protected ViewCartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView itemCount
        , android.widget.ProgressBar placeholderLoading
        , android.widget.TextView totalAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.itemCount = itemCount;
        this.placeholderLoading = placeholderLoading;
        this.totalAmount = totalAmount;
    }

    @NonNull
    public static ViewCartSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to root, otherwise
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_cart_summary and returns the binding typed as this class.
        return ViewDataBinding.<ViewCartSummaryBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_summary, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false match the detached case of the four-argument
        // overload.
        return ViewDataBinding.<ViewCartSummaryBinding>inflateInternal(inflater, com.pelranex.R.layout.view_cart_summary, null, false, component);
    }
    public static ViewCartSummaryBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from view_cart_summary.
        return (ViewCartSummaryBinding)bind(component, view, com.pelranex.R.layout.view_cart_summary);
    }
}
