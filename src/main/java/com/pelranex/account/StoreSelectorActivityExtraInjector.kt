/*
 * Copies the fromModule extra that Dart's Finder reads from source into the activity's field. A
 * present value is cast to BaseStoreLocatorActivity.Module, so an extra of another type throws
 * ClassCastException.
 */
package com.pelranex.account

import com.f2prateek.dart.Dart
import com.pelranex.stores.BaseStoreLocatorActivity

// Resolved by Dart through its class name.
object `StoreSelectorActivity$$ExtraInjector` {
    /**
     * The extra is optional: without it the field keeps its default.
     */
    @JvmStatic
    fun inject(target: Dart.Finder, activity: StoreSelectorActivity, source: Any) {
        val rawFromModule = target.getExtra(source, "fromModule")
        if (rawFromModule != null) {
            activity.fromModule = rawFromModule as BaseStoreLocatorActivity.Module
        }
    }
}
