/*
 * Copies three launch extras from a source object into a MainActivity. The finder looks each one
 * up by key, and the value is cast to the type of the matching field.
 */
package com.pelranex.main

import com.f2prateek.dart.Dart
import com.pelranex.common.main.MainSection

/**
 * The injector that sets the extra fields into the target object.
 */
object `MainActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: MainActivity, `object`: Any) {
        var value = finder.getExtra(`object`, "selectedTab")
        // If an extra is missing, the field keeps its current value instead of being cleared.
        if (value != null) {
            // If the stored value has another type, the cast throws ClassCastException.
            target.selectedTab = value as MainSection
        }
        value = finder.getExtra(`object`, "pushNotificationPayload")
        if (value != null) {
            target.pushNotificationPayload = value as PushNotificationPayload
        }
        value = finder.getExtra(`object`, "shouldShowFavouriteShoppingList")
        if (value != null) {
            target.shouldShowFavouriteShoppingList = value as Boolean
        }
    }
}
