/*
 * Builds the Intent that opens OrderDetailsActivity. Each setter stores its value in a Bundler,
 * and build copies those extras into the Intent. The keys must match the ones the extra injector
 * reads.
 */
package com.pelranex.order

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.OrderDetailViewData

class `OrderDetailsActivity$$IntentBuilder`(context: Context?) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, OrderDetailsActivity::class.java)

    fun build(): Intent {
        // Extras are copied only here, so setters called after build do not reach the returned
        // Intent.
        intent.putExtras(bundler.get())
        return intent
    }

    fun orderDetailViewData(orderDetailViewData: OrderDetailViewData?): `OrderDetailsActivity$$IntentBuilder` {
        bundler.put("orderDetailViewData", orderDetailViewData)
        return this
    }

    fun orderInfo(orderInfo: OrderInfo?): `OrderDetailsActivity$$IntentBuilder` {
        bundler.put("orderInfo", orderInfo)
        return this
    }
}
