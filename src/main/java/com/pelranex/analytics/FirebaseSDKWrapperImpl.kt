/*
 * Each event's parameter map is converted by toBundle before logEvent; user property names and
 * values reach Firebase unchanged.
 */
package com.pelranex.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelranex.common.service.FirebaseSDKWrapper

/**
 * Sends the common code's analytics events and user properties to Firebase Analytics.
 */
class FirebaseSDKWrapperImpl(context: Context) : FirebaseSDKWrapper {
    /**
     * Fetched once when the wrapper is built and reused by every call.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(name: String, parameters: Map<String, Any?>) {
        firebaseAnalytics.logEvent(name, parameters.toBundle())
    }

    override fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }
}
