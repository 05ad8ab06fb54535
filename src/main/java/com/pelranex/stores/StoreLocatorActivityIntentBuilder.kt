/*
 * Builds the Intent that starts StoreLocatorActivity in fixed steps. fromModule must come first,
 * then storeSelectionMode, and only after that the optional defaultSearch and build. Each step's
 * return type enforces this order.
 */
package com.pelranex.stores

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `StoreLocatorActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, StoreLocatorActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun fromModule(fromModule: BaseStoreLocatorActivity.Module?): AfterSettingFromModule {
        bundler.put("fromModule", fromModule)
        return AfterSettingFromModule()
    }

    inner class AfterSettingFromModule internal constructor() {
        fun storeSelectionMode(storeSelectionMode: Boolean): AllSet {
            bundler.put("storeSelectionMode", storeSelectionMode)
            return AllSet()
        }
    }

    inner class AllSet internal constructor() {
        fun defaultSearch(defaultSearch: String?): AllSet {
            bundler.put("defaultSearch", defaultSearch)
            return this
        }

        /**
         * Each call copies the collected extras into the same Intent instance and returns it.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
