/*
 * Builds an Intent that opens ReviewActivity. Only reviewContext returns AllSet, so it must be
 * called before build, which copies the bundled extras into the intent.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.presenter.review.CheckoutContext

class `ReviewActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, ReviewActivity::class.java)
    private val bundler = Bundler.create()

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    fun reviewContext(reviewContext: CheckoutContext) = run {
        // The key must match the one the extra injector reads.
        bundler.put("reviewContext", reviewContext)
        return@run AllSet()
    }
}
