/*
 * Builds the intent that opens EditAddressActivity as a chain of stages:
 * shouldShowVoilaDialogAndBanner comes first, then voilaDialogIsTransferType, and only the AllSet
 * stage offers the optional currentAddress and build. This ordering means both boolean extras are
 * set before an intent can be built, matching the keys the extra injector requires.
 */
package com.pelranex.settings

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.AddressViewData

class `EditAddressActivity$$IntentBuilder`(context: Context) {
	private val bundler = Bundler.create()
	private val intent: Intent = Intent(context, EditAddressActivity::class.java)
	fun shouldShowVoilaDialogAndBanner(shouldShowVoilaDialogAndBanner: Boolean): AfterSettingShouldShowVoilaDialogAndBanner {
		bundler.put("shouldShowVoilaDialogAndBanner", shouldShowVoilaDialogAndBanner)
		return AfterSettingShouldShowVoilaDialogAndBanner()
	}

	inner class AllSet {
		fun currentAddress(currentAddress: AddressViewData?): AllSet {
			bundler.put("currentAddress", currentAddress)
			return this
		}

		fun build(): Intent {
			intent.putExtras(bundler.get())
			return intent
		}
	}

	inner class AfterSettingShouldShowVoilaDialogAndBanner {
		fun voilaDialogIsTransferType(voilaDialogIsTransferType: Boolean): AllSet {
			bundler.put("voilaDialogIsTransferType", voilaDialogIsTransferType)
			return AllSet()
		}
	}
}
