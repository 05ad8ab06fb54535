/*
 * Adds no behavior of its own; it lays its children out exactly as RelativeLayout does.
 */
package com.dralanor.coffeeshop.view.detachable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The relative layout that the shopping list detail layouts declare for their overlay; the app
 * only inflates it and reads it from its binding.
 */
public class DetachableRelativeLayout extends RelativeLayout {

    /**
     * The standard view constructors, so XML inflation, which uses the context and attribute form,
     * can create it.
     */
    public DetachableRelativeLayout(Context context) {
        super(context);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
