/*
 * Builds an explicit intent for LoyaltyCardDetailsActivity and copies in the bundler's extras when
 * build is called.
 */
package com.pelranex.loyalty

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `LoyaltyCardDetailsActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, LoyaltyCardDetailsActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
