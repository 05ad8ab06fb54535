/*
 * Builds the Intent that opens WebBrowserActivity in two steps: checkoutUrl must come first, since
 * only it returns AllSet, where the optional titles can be added before build.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `WebBrowserActivity$$IntentBuilder`(context: Context) {

    private val intent: Intent
    private val bundler: Bundler

    inner class AllSet {
        fun titleRes(titleRes: Int?): AllSet {
            bundler.put("titleRes", titleRes)
            return this
        }

        fun titleString(titleString: String?): AllSet {
            bundler.put("titleString", titleString)
            return this
        }

        /**
         * Each call merges the bundle so far into the same Intent instance and returns it.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    init {
        intent = Intent(context, WebBrowserActivity::class.java)
        bundler = Bundler.create()
    }

    fun checkoutUrl(checkoutUrl: String): AllSet {
        bundler.put("checkoutUrl", checkoutUrl)
        return AllSet()
    }
}
