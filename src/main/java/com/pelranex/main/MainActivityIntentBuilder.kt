/*
 * Builds the Intent that opens MainActivity. Each setter stores one extra under the same key the
 * injector reads and returns this, so calls can be chained; build copies the collected bundle into
 * the intent.
 */
package com.pelranex.main

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.common.main.MainSection

/**
 * The builder of the [Intent] to launch [MainActivity].
 */
class `MainActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent
    fun pushNotificationPayload(pushNotificationPayload: PushNotificationPayload?): `MainActivity$$IntentBuilder` {
        bundler.put("pushNotificationPayload", pushNotificationPayload)
        return this
    }

    fun selectedTab(selectedTab: MainSection?): `MainActivity$$IntentBuilder` {
        bundler.put("selectedTab", selectedTab)
        return this
    }

    fun shouldShowFavouriteShoppingList(shouldShowFavouriteShoppingList: Boolean?): `MainActivity$$IntentBuilder` {
        bundler.put("shouldShowFavouriteShoppingList", shouldShowFavouriteShoppingList)
        return this
    }

    fun build(): Intent {
        // Every call merges into the same intent object and returns it, so setting extras after an
        // earlier build and calling build again also changes the Intent returned before.
        intent.putExtras(bundler.get())
        return intent
    }

    /**
     * Both fields are assigned here on construction, before any setter can use them.
     */
    init {
        bundler = Bundler.create()
        intent = Intent(context, MainActivity::class.java)
    }
}
