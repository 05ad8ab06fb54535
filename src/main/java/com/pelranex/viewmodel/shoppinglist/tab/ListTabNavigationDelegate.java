/*
 * Marker interface typing the navigation delegate that the list tab view model uses.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

public interface ListTabNavigationDelegate extends ScreenNavigationDelegate {
}
