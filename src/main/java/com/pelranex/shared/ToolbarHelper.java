package com.pelranex.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pelranex.R;

/**
 * Description: This class is to provide bulk modifications of Toolbar elements on the page.
 */

@SuppressWarnings("unused")
public class ToolbarHelper {
    @SuppressWarnings("deprecation")
    public static void colorToolbarMenu(Context context, Toolbar toolbar, boolean isFutureBooking) {
        // Top-level icons are grey for a future booking and otherwise use the toolbar text colour.
        // Sub-menu icons always use the accent colour.
        if (toolbar.getMenu() != null && toolbar.getMenu().size() > 0) {
            // Iterate through the list of nav bar items
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                final MenuItem menuItem = toolbar.getMenu().getItem(i);
                colorMenuItem(context, menuItem, isFutureBooking ? R.color.grey : R.color.toolbarText);
                // If the item has any sub menu items, iterate and color them as well
                if (menuItem.hasSubMenu()) {
                    final Menu subMenu = menuItem.getSubMenu();
                    for (int subMenuIndex = 0; subMenuIndex < subMenu.size(); subMenuIndex++) {
                        // Only one level of sub-menu is coloured; deeper nested menus are left as
                        // they are.
                        colorMenuItem(context, subMenu.getItem(subMenuIndex), R.color.accent);
                    }
                }
            }
        }
    }

    /**
     * Internal method for coloring a Menu item
     * @param context The context
     * @param menuItem The item to color
     * @param color The color to apply
     */
    @SuppressWarnings("deprecation")
    private static void colorMenuItem(Context context, MenuItem menuItem, int color) {
        Drawable menuIcon = menuItem.getIcon();
        if (menuIcon != null) {
            // The filter goes on a mutated copy of the icon drawable, so other uses of the same
            // drawable keep their own colour.
            menuIcon = menuIcon.mutate();
            menuIcon.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
            menuItem.setIcon(menuIcon);
        }
    }
}
