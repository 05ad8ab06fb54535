/*
 * Abstract base for the weekly gift row. It holds final references to four views: the content
 * text, the image, a selection background and a radio button. A subclass supplies them after
 * mapping the inflated layout. The static helpers inflate item_weekly_gift or bind an inflated
 * view and return the binding, defaulting to the app-wide component.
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
 * Base binding for the item_weekly_gift layout: one field for each view with an id, in name order.
 */
public abstract class ItemWeeklyGiftBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No binding expression writes to this view, so callers set its text themselves.
     */
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * Typed as a plain View, so callers can use only generic View methods on it, such as
     * visibility or background.
     */
    @NonNull
    public final android.view.View itemSelectedBackground;
    @NonNull
    public final android.widget.RadioButton radioButton;


    /**
     * Each view is assigned once here. The subclass looks each one up by its slot, so the argument
     * order differs from the slot order.
     */
    protected ItemWeeklyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
        , android.widget.ImageView image
        , android.view.View itemSelectedBackground
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.itemSelectedBackground = itemSelectedBackground;
        this.radioButton = radioButton;
    }

    @NonNull
    public static ItemWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_weekly_gift into root, attaching only if attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<ItemWeeklyGiftBinding>inflateInternal(inflater, com.pelranex.R.layout.item_weekly_gift, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the new row is returned unattached.
        return ViewDataBinding.<ItemWeeklyGiftBinding>inflateInternal(inflater, com.pelranex.R.layout.item_weekly_gift, null, false, component);
    }
    public static ItemWeeklyGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWeeklyGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated item_weekly_gift view; the cast relies on
        // that layout.
        return (ItemWeeklyGiftBinding)bind(component, view, com.pelranex.R.layout.item_weekly_gift);
    }
}
