/*
 * Base type for item_cart_clear_all_button_content, exposing the two views that have ids as
 * clearAllButton and text. The subclass finds them and passes them to the constructor in
 * field-name order, and the constructor stores them once. Static inflate overloads create the
 * layout through inflateInternal, and bind wraps an existing view. Each defaults the
 * DataBindingComponent when none is given.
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
 * Base binding for the item_cart_clear_all_button_content layout: one field for each view with an id, in name order.
 */
public abstract class ItemCartClearAllButtonContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as LinearLayout because the view with the clear_all_button id is a layout container,
     * not a Button.
     */
    @NonNull
    public final android.widget.LinearLayout clearAllButton;
    /**
     * The TextView with the text id. The binding sets no value on it, so its content comes from
     * the layout or from callers.
     */
    @NonNull
    public final android.widget.TextView text;


    protected ItemCartClearAllButtonContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clearAllButton
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllButton = clearAllButton;
        this.text = text;
    }

    @NonNull
    public static ItemCartClearAllButtonContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartClearAllButtonContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCartClearAllButtonContentBinding>inflateInternal(inflater, com.pelranex.R.layout.item_cart_clear_all_button_content, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCartClearAllButtonContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartClearAllButtonContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and detached, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ItemCartClearAllButtonContentBinding>inflateInternal(inflater, com.pelranex.R.layout.item_cart_clear_all_button_content, null, false, component);
    }
    public static ItemCartClearAllButtonContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCartClearAllButtonContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Reads or builds the binding for a view inflated from this layout, and the result is cast
        // to this type.
        return (ItemCartClearAllButtonContentBinding)bind(component, view, com.pelranex.R.layout.item_cart_clear_all_button_content);
    }
}
