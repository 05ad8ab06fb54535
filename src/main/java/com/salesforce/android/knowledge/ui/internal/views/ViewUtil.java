/*
 * Static view helpers: a typed findViewById wrapper, and tinting of a toolbar's navigation and
 * menu icons with one color.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ViewUtil {
    ViewUtil() {}

    public static <T extends View> T findById(View parent, int resId) {
        return parent.findViewById(resId);
    }

    /**
     * Null icons are skipped; menu items are read at call time, so items added later stay untinted
     * until this runs again.
     */
    public static void tintToolbarIcons(Toolbar toolbar, int color) {
        Drawable navIcon = toolbar.getNavigationIcon();
        if (navIcon != null) {
            tintDrawable(navIcon, color);
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                tintDrawable(icon, color);
            }
        }
    }

    public static void tintDrawable(Drawable icon, int color) {
        // mutate() keeps the filter off other users of the same drawable state, and SRC_IN keeps
        // the icon's shape while replacing its color.
        icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
