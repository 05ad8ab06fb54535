/*
 * Builds the StoreSelectorActivity intent in two steps. fromModule stores its value, null
 * included, in a Bundler and returns an AllSet, whose build() copies the bundle into the intent
 * aimed at that activity.
 */
package com.pelranex.account

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.stores.BaseStoreLocatorActivity

/**
 * fromModule is the only extra, so setting it leads to the AllSet stage where build() is allowed.
 */
class `StoreSelectorActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, StoreSelectorActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun fromModule(fromModule: BaseStoreLocatorActivity.Module?): AllSet {
        bundler.put("fromModule", fromModule)
        return AllSet()
    }

    inner class AllSet internal constructor() {
        fun build(): Intent {
            // Every build() call adds the extras again to the one Intent this builder holds and
            // returns that same instance.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
