/*
 * build() copies the bundler's contents into the intent and returns that same intent, so calling
 * it again returns the same instance.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

/**
 * Builds the intent that starts CheckoutActivity; the screen takes no extras.
 */
class `CheckoutActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, CheckoutActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
