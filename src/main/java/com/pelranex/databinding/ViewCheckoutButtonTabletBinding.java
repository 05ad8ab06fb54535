/*
 * Exposes the root FrameLayout of view_checkout_button_tablet, which has no views with ids. Both
 * inflate overloads funnel into bind, which null-checks and casts the root.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the view_checkout_button_tablet layout, which has no views with ids: only its
 * root is exposed.
 */
public final class ViewCheckoutButtonTabletBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewCheckoutButtonTabletBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutButtonTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutButtonTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand, so bind gets the
        // layout root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(com.pelranex.R.layout.view_checkout_button_tablet, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutButtonTabletBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view passed in is not a FrameLayout.
        return new ViewCheckoutButtonTabletBinding((FrameLayout) rootView);
    }
}
