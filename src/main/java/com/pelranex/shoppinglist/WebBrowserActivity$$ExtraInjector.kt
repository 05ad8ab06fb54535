/*
 * Fills a WebBrowserActivity from extras found through the Dart finder: a missing checkoutUrl
 * throws IllegalStateException, while an absent titleRes or titleString leaves that field
 * unchanged.
 */
package com.pelranex.shoppinglist

import com.f2prateek.dart.Dart

object `WebBrowserActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: WebBrowserActivity, source: Any) {
        val extra1 = finder.getExtra(source, "checkoutUrl")
                ?: throw IllegalStateException(
                        "Required extra with key 'checkoutUrl' for field 'checkoutUrl' was not found. If this extra is optional add '@Nullable' annotation.")
        // A value of another type fails here with ClassCastException.
        target.checkoutUrl = extra1 as String
        val extra2 = finder.getExtra(source, "titleRes")
        if (extra2 != null) {
            target.titleRes = extra2 as Int
        }
        val extra3 = finder.getExtra(source, "titleString")
        if (extra3 != null) {
            target.titleString = extra3 as String
        }
    }
}
