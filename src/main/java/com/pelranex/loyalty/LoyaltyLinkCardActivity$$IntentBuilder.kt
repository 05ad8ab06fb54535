/*
 * Builds an intent for LoyaltyLinkCardActivity. Each build call copies the bundler's extras into
 * that same intent and returns it.
 */
package com.pelranex.loyalty

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `LoyaltyLinkCardActivity$$IntentBuilder`(context: Context) {
    private var bundler = Bundler.create()
    private var intent: Intent = Intent(context, LoyaltyLinkCardActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
