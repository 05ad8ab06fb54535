/*
 * Adapts the Leanplum SDK to LeanPlumSDKWrapper, setting the application context before
 * registering the app ID and key for the chosen environment.
 */
package com.pelranex.bootstrap

import android.content.Context
import com.leanplum.Leanplum
import com.pelranex.service.leanplum.LeanPlumSDKWrapper

class LeanPlumSDKWrapperImpl(val context: Context) : LeanPlumSDKWrapper {
    override fun initializeSDK(appId: String, key: String, appVersion: String, environment: LeanPlumSDKWrapper.Environment) {
        Leanplum.setApplicationContext(context)

        // DEVELOPMENT and PRODUCTION select the matching Leanplum mode; any other value throws
        // IllegalStateException after the context is already set.
        when (environment) {
            LeanPlumSDKWrapper.Environment.DEVELOPMENT -> Leanplum.setAppIdForDevelopmentMode(appId, key)
            LeanPlumSDKWrapper.Environment.PRODUCTION -> Leanplum.setAppIdForProductionMode(appId, key);
            else -> throw IllegalStateException("Unkwown Lean Plum environment $environment")
        }
    }

    override fun setUserId(userId: String) {
        Leanplum.setUserId(userId)
    }
}
