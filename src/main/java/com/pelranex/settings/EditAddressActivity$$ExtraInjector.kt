/*
 * Copies the extras that EditAddressActivity reads from a source through a Dart finder into the
 * activity's fields. A missing currentAddress leaves that field unchanged, while either missing
 * boolean throws IllegalStateException, and a value of the wrong type fails at its cast.
 */
package com.pelranex.settings

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.AddressViewData

class `EditAddressActivity$$ExtraInjector` {
	companion object {
		@JvmStatic
		fun inject(finder: Dart.Finder, target: EditAddressActivity, source: Any) {
			var extra: Any? = finder.getExtra(source, "currentAddress")
			if (extra != null) {
				target.currentAddress = extra as AddressViewData
			}
			extra = finder.getExtra(source, "voilaDialogIsTransferType")
					?: throw IllegalStateException("Required extra with key 'voilaDialogIsTransferType' for field 'voilaDialogIsTransferType' was not found. If this extra is optional add '@Nullable' annotation.")
			target.voilaDialogIsTransferType = extra as Boolean
			extra = finder.getExtra(source, "shouldShowVoilaDialogAndBanner")
					?: throw IllegalStateException("Required extra with key 'shouldShowVoilaDialogAndBanner' for field 'shouldShowVoilaDialogAndBanner' was not found. If this extra is optional add '@Nullable' annotation.")
			target.shouldShowVoilaDialogAndBanner = extra as Boolean
		}
	}
}
