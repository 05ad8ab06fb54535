package com.pelranex.loyalty

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

/**
 * Builds an Intent for LoyaltyCodeVerificationActivity and copies the extras gathered in a Henson
 * Bundler onto it when build is called.
 */
class `LoyaltyCodeVerificationActivity$$IntentBuilder`(context: Context) {
    private var bundler = Bundler.create()
    private var intent = Intent(context, LoyaltyCodeVerificationActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
