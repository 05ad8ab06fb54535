/*
 * Builds the Intent that opens NearestStoresForDeliveryActivity; nothing is put into the Bundler,
 * so build adds only that bundle's contents as extras.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `NearestStoresForDeliveryActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent = Intent(context, NearestStoresForDeliveryActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
