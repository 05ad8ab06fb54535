/*
 * Abstract base binding for the tutorial_page_2 layout, with no view fields and no bindable
 * variable. Its static inflate methods inflate that layout resource, and bind attaches a binding
 * to an existing view. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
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
 * Base binding for the tutorial_page_2 layout: one field for each view with an id, in name order.
 */
public abstract class TutorialPage2Binding extends androidx.databinding.ViewDataBinding {


    /**
     * Only the component, the root and the local field count are passed up, as the layout has no
     * views with ids.
     */
    protected TutorialPage2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root immediately; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<TutorialPage2Binding>inflateInternal(inflater, com.pelranex.R.layout.tutorial_page_2, root, attachToRoot, component);
    }
    @NonNull
    public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the caller must add the returned root to a container itself.
        return ViewDataBinding.<TutorialPage2Binding>inflateInternal(inflater, com.pelranex.R.layout.tutorial_page_2, null, false, component);
    }
    public static TutorialPage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TutorialPage2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for view, and the result is cast to this base
        // type.
        return (TutorialPage2Binding)bind(component, view, com.pelranex.R.layout.tutorial_page_2);
    }
}
