/*
 * Fills a StoreActivity's storeSummaryViewData and formattedDistance from extras found in a source
 * through a Dart finder.
 */
package com.pelranex.stores

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.StoreSummaryViewData

class `StoreActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: StoreActivity, source: Any) {
            // Both extras are required: a missing key throws IllegalStateException before the
            // field is set, and a value of another type fails the cast with ClassCastException.
            val extraStoreSummaryViewData = finder.getExtra(source, "storeSummaryViewData") ?: throw IllegalStateException("Required extra with key 'storeSummaryViewData' for field 'storeSummaryViewData' was not found. If this extra is optional add '@Nullable' annotation.")
            target.storeSummaryViewData = extraStoreSummaryViewData as StoreSummaryViewData
            val extraFormattedDistance = finder.getExtra(source, "formattedDistance") ?: throw IllegalStateException("Required extra with key 'formattedDistance' for field 'formattedDistance' was not found. If this extra is optional add '@Nullable' annotation.")
            target.formattedDistance = extraFormattedDistance as String
        }
    }
}
