// Stand-in for the Marketing Cloud SDK's push module (com.salesforce.marketingcloud), which no
// registry here serves: log settings, and the push and registration managers SFMCSdk.mp hands out.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

class MarketingCloudSdk internal constructor(context: Context, config: MarketingCloudConfig) {
    val pushMessageManager = PushMessageManager(context, config.notificationCustomizationOptions)
    val registrationManager = RegistrationManager(context)

    companion object {
        @Volatile
        internal var logLevel: Int = android.util.Log.WARN

        @Volatile
        internal var logListener: MCLogListener? = null

        fun setLogLevel(level: Int) {
            logLevel = level
        }

        fun setLogListener(listener: MCLogListener?) {
            logListener = listener
        }
    }
}
