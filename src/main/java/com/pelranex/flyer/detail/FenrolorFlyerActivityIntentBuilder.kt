/*
 * Builds the Intent that starts FenrolorFlyerActivity. flyerViewData is the only setter and it
 * returns AllSet, so build can be reached only after the required extra has been bundled under the
 * key the injector reads.
 */
package com.pelranex.flyer.detail

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.FlyerViewData

class `FenrolorFlyerActivity$$IntentBuilder`(context: Context) {

	private val bundler: Bundler = Bundler.create()

	private val intent: Intent

	init {
		intent = Intent(context, FenrolorFlyerActivity::class.java)
	}

    fun flyerViewData(flyerViewData: FlyerViewData) : AllSet {
		bundler.put("flyerViewData", flyerViewData)
		return AllSet()
	}

	inner class AllSet {
		fun build(): Intent {
			intent.putExtras(bundler.get())
			return intent
		}
	}
}
