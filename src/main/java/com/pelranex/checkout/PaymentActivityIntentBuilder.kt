/*
 * Builds an Intent that opens PaymentActivity, carrying the extras collected in a Bundler that
 * nothing here fills.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `PaymentActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, PaymentActivity::class.java)

    fun build(): Intent {
        // Each call adds the bundle to the same Intent instance and returns that instance.
        intent.putExtras(bundler.get())
        return intent
    }
}
