/*
 * Gives typed access to the tutorial's next and skip buttons, its ViewPager and the LinearLayout
 * of page indicators, along with the static methods that create the binding. Inflating goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_tutorial, and binding goes
 * through ViewDataBinding.bind. Either ActivityTutorialBindingImpl or
 * ActivityTutorialBindingSw600dpImpl may fill the fields, depending on which tree is bound.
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
 * Base binding for the activity_tutorial layout: one field for each view with an id, in name order.
 */
public abstract class ActivityTutorialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button tutorialNextBtn;
    @NonNull
    public final android.widget.Button tutorialSkipBtn;
    @NonNull
    public final androidx.viewpager.widget.ViewPager tutorialVp;
    /**
     * Only the container of the indicators is mapped; any views inside it are not fields of this
     * binding.
     */
    @NonNull
    public final android.widget.LinearLayout tutorialVpIndicators;


    /**
     * Arguments follow the alphabetical field order, so subclasses must pass the view for each
     * name in this position.
     */
    protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button tutorialNextBtn
        , android.widget.Button tutorialSkipBtn
        , androidx.viewpager.widget.ViewPager tutorialVp
        , android.widget.LinearLayout tutorialVpIndicators
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tutorialNextBtn = tutorialNextBtn;
        this.tutorialSkipBtn = tutorialSkipBtn;
        this.tutorialVp = tutorialVp;
        this.tutorialVpIndicators = tutorialVpIndicators;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload below accepts one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree joins root; with a null root it stays detached.
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_tutorial, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has to be added by the caller.
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.pelranex.R.layout.activity_tutorial, null, false, component);
    }
    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // Both tutorial subclasses extend this type, so the cast holds for either of them.
        return (ActivityTutorialBinding)bind(component, view, com.pelranex.R.layout.activity_tutorial);
    }
}
