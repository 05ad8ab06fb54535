/*
 * Builds the OnlinePaymentActivity intent in two stages. paymentContext() puts the context into
 * the bundler under the key the extra injector reads, and the returned AllSet's build() copies
 * that bundle into the intent.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.presenter.review.CheckoutContext

/**
 * paymentContext is the only extra, so setting it goes straight to the AllSet stage where build()
 * is allowed.
 */
class `OnlinePaymentActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, OnlinePaymentActivity::class.java)
    private val bundler = Bundler.create()

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    fun paymentContext(paymentContext: CheckoutContext) = run {
        bundler.put("paymentContext", paymentContext)
        return@run AllSet()
    }
}
