// Stand-in for the Marketing Cloud SDK's push configuration (com.salesforce.marketingcloud), which no
// registry here serves: the values the app sets for the push module.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/**
 * Builder.build checks only that the application id and access token are not blank. The server URL
 * and other values pass through unchecked, and the context goes unused.
 */
class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val marketingCloudServerUrl: String,
    val mid: String?,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val analyticsEnabled: Boolean,
) {
    class Builder internal constructor() {
        private var applicationId = ""
        private var accessToken = ""
        private var serverUrl = ""
        private var mid: String? = null
        private var notificationOptions: NotificationCustomizationOptions? = null
        private var analyticsEnabled = false

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun setAccessToken(accessToken: String) = apply { this.accessToken = accessToken }

        fun setMarketingCloudServerUrl(url: String) = apply { serverUrl = url }

        fun setMid(mid: String?) = apply { this.mid = mid }

        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) = apply { notificationOptions = options }

        fun setAnalyticsEnabled(enabled: Boolean) = apply { analyticsEnabled = enabled }

        fun build(context: Context): MarketingCloudConfig {
            require(applicationId.isNotBlank()) { "The application id cannot be blank." }
            require(accessToken.isNotBlank()) { "The access token cannot be blank." }
            return MarketingCloudConfig(applicationId, accessToken, serverUrl, mid, notificationOptions, analyticsEnabled)
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
