/*
 * Builds the Intent that opens StoreActivity in fixed steps: formattedDistance, then
 * storeSummaryViewData, then build. Each step returns a type that offers only the next call, and
 * every step writes into the one bundler that the inner classes share.
 */
package com.pelranex.stores

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.StoreSummaryViewData

class `StoreActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, StoreActivity::class.java)
    private val bundler = Bundler.create()

    fun formattedDistance(formattedDistance: String?): AfterSettingFormattedDistance {
        bundler.put("formattedDistance", formattedDistance)
        return AfterSettingFormattedDistance()
    }

    inner class AfterSettingFormattedDistance {
        fun storeSummaryViewData(storeSummaryViewData: StoreSummaryViewData?): AllSet {
            bundler.put("storeSummaryViewData", storeSummaryViewData)
            return AllSet()
        }
    }

    inner class AllSet {
        fun build(): Intent {
            // The collected extras are copied into the intent only here.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
