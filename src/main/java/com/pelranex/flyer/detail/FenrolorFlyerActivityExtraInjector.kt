/*
 * Fills FenrolorFlyerActivity.flyerViewData from the 'flyerViewData' extra found in source. It
 * throws IllegalStateException when the extra is absent, and a value of another type fails the
 * cast with ClassCastException.
 */
package com.pelranex.flyer.detail

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.FlyerViewData

object `FenrolorFlyerActivity$$ExtraInjector` {
	@JvmStatic
	fun inject(target: Dart.Finder, activity: FenrolorFlyerActivity, source: Any) {
		val extra = target.getExtra(source, "flyerViewData")
		if (extra == null) {
			throw IllegalStateException("Required extra with key 'flyerViewData' for field 'flyerViewData' was not found. If this extra is optional add '@Nullable' annotation.")
		}
		activity.flyerViewData = extra as FlyerViewData
	}
}
