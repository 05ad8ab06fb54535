/*
 * Finds the activity behind a view and asks whether it is in multi-window mode.
 */
package com.dralanor.coffeeshop.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class MultiWindowUtil {

    private MultiWindowUtil() {
    }

    /**
     * True when the view's activity has the screen to itself, not split or floating beside other
     * apps. A view outside any activity is not in its natural window.
     */
    public static boolean isAppInNaturalWindow(View view) {
        Context context = view.getContext();
        // Unwraps wrapper contexts, such as a theme wrapper from inflation, until an activity or a
        // non-wrapper base; an application context unwraps to its base and yields false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && !((Activity) context).isInMultiWindowMode();
    }
}
