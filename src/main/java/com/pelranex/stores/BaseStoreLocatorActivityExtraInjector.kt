/*
 * Copies store locator extras from a source into a BaseStoreLocatorActivity's fields through a
 * Dart finder.
 */
package com.pelranex.stores

import com.f2prateek.dart.Dart

class `BaseStoreLocatorActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: BaseStoreLocatorActivity, source: Any) {
            // A missing storeSelectionMode or fromModule stops injection with
            // IllegalStateException, and a value of the wrong type fails the cast with
            // ClassCastException.
            val extraStoreSelectionMode = finder.getExtra(source, "storeSelectionMode") ?: throw IllegalStateException("Required extra with key 'storeSelectionMode' for field 'storeSelectionMode' was not found. If this extra is optional add '@Nullable' annotation.")
            target.storeSelectionMode = extraStoreSelectionMode as Boolean
            val extraDefaultSearch = finder.getExtra(source, "defaultSearch")
            // defaultSearch is optional: when it is absent the field keeps what it held, null by
            // default.
            if (extraDefaultSearch != null) {
                target.defaultSearch = extraDefaultSearch as String
            }
            val extraFromModule = finder.getExtra(source, "fromModule") ?: throw IllegalStateException("Required extra with key 'fromModule' for field 'fromModule' was not found. If this extra is optional add '@Nullable' annotation.")
            target.fromModule = extraFromModule as BaseStoreLocatorActivity.Module
        }
    }
}
