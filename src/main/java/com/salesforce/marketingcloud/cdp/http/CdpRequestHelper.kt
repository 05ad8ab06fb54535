/*
 * Builds the SDK Request objects for the CDP endpoint. Event uploads go to /events with the
 * caller's body and optional tag. Authentication goes to /authentication with a JSON body of
 * appSourceId and deviceId. Both start from a shared builder that sets JSON content headers and a
 * User-Agent naming the SDK, the OS release, the device and the host app.
 */
package com.salesforce.marketingcloud.cdp.http

import android.os.Build
import com.salesforce.marketingcloud.cdp.CdpConfig
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import org.json.JSONObject

internal object CdpRequestHelper {
    const val EVENT_REQUEST_NAME: String = "EVENT"

    private fun getUserAgent(config: CdpConfig): String =
        "CdpSdk/2.0.2 (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER}; ${Build.MODEL}) ${config.appPackageName}/${config.appVersionName}"


    fun generateEventRequest(
        config: CdpConfig,
        body: String,
        tag: String?
    ): com.salesforce.marketingcloud.sfmcsdk.components.http.Request {
        val builder = baseCdpRequestBuilder(config)
            .method("POST")
            .url(config.endpoint, "/events")
            .requestBody(body)
            .name(EVENT_REQUEST_NAME)

        // A null tag leaves the builder untagged.
        tag?.let {
            builder.tag(it)
        }
        return builder.build()
    }

    fun generateAuthRequest(config: CdpConfig, deviceId: String): com.salesforce.marketingcloud.sfmcsdk.components.http.Request {
        return baseCdpRequestBuilder(config)
            .method("POST")
            .url(config.endpoint, "/authentication")
            .requestBody(
                JSONObject()
                    .put("appSourceId", config.appId)
                    .put("deviceId", deviceId)
                    .toString()
            )
            .name("AUTH")
            .build()
    }

    private fun baseCdpRequestBuilder(config: CdpConfig): Request.Builder {
        return Request.Builder()
            .addOrReplaceHeader("Content-Type", "application/json")
            .addOrReplaceHeader("Accept", "application/json")
            .addOrReplaceHeader("User-Agent", getUserAgent(config))
    }
}
