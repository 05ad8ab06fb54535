/*
 * Lets an action proceed only while the given activity reports itself reachable.
 */
package com.pelranex.shoppinglist;

import com.pelranex.BaseActivity;

public class ShoppingListFeatureHelper {

    public static boolean actionAllowed(BaseActivity activity) {
        return activity.isReachable();
    }
}
