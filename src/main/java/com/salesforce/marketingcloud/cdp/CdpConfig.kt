/*
 * Validates and holds the settings of the CDP module. The Builder collects tracking flags and a
 * session timeout, checks the appId and endpoint, forces the endpoint to https and then constructs
 * the config. The config reads the app name, version and package from the Context and keeps a JSON
 * snapshot of its settings. init passes the config and the SDK components to CdpSdk.configure,
 * with a callback that requests the SDK and forwards it to the module listener.
 */
package com.salesforce.marketingcloud.cdp

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil

import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleConfig

import org.json.JSONObject

/**
 * Configuration for the CDP Module
 *
 * @property context the applications Context object
 * @property appId appId for the CDP Connector
 * @property endpoint endpoint for CDP Connector
 * @property trackScreens automatically track Activity or Fragment by user
 *                        controllers
 * @property trackLifecycle automatically track Application lifecycle events
 * @property sessionTimeoutInSeconds session length in seconds.
 *                                    the Builder defaults to 10 minutes
 */
data class CdpConfig(
    val context: Context,
    val appId: String,
    val endpoint: String,
    val trackScreens: Boolean,
    val trackLifecycle: Boolean,
    val sessionTimeoutInSeconds: Long
) : CdpModuleConfig(appId) {

    /**
     * Declared before appVersionName because initializers run in declaration order and that lookup
     * reads this value.
     */
    internal val appPackageName = context.packageName
    
    /**
     * Any failure while loading the label yields the literal text "null" instead of an exception.
     */
    internal val appName: String = try {
        context.applicationInfo.loadLabel(context.packageManager)
            .toString()
    } catch (e: Exception) {
        "null"
    }
    
    /**
     * A missing versionName and a failed package lookup both yield "null".
     */
    internal val appVersionName: String = try {
        context.packageManager.getPackageInfo(appPackageName, 0).versionName ?: "null"
    } catch (e: Exception) {
        "null"
    }

    /**
     * Built once at construction, so it reflects the constructor values.
     */
    internal val state: JSONObject = JSONObject().apply {
        put("appId", appId)
        put("endpoint", endpoint)
        put("sessionTimeout", sessionTimeoutInSeconds)
        put("trackLifecycle", trackLifecycle)
        put("trackScreens", trackScreens)
    }

    override fun init(
        context: Context,
        components: SFMCSdkComponents,
        listener: ModuleReadyListener
    ) {
        CdpSdk.configure(this, components) {
            CdpSdk.requestSdk { sdk ->
                listener.ready(sdk)
            }
        }
    }

    data class Builder(
        val context: Context,
        val appId: String,
        val endpoint: String
    ) {

        private var trackScreens: Boolean = false
        private var trackLifecycle: Boolean = false
        /**
         * 600 seconds, that is 10 minutes, unless sessionTimeout is called.
         */
        private var sessionTimeoutInSeconds: Long = 600

        fun trackScreens(enable: Boolean) = apply { trackScreens = enable }

        fun trackLifecycle(enable: Boolean) = apply { trackLifecycle = enable }

        fun sessionTimeout(seconds: Long) = apply {

            if (seconds < 0) {
                CdpLogger.w(
                    TAG, { "Session Timeout cannot be less than 0. Setting Session Timeout to 0." }
                )
            }
            // For example, -5 logs the warning and stores 0, while 0 itself is kept without a
            // warning.
            sessionTimeoutInSeconds = seconds.coerceAtLeast(0)
        }

        fun build(): CdpConfig {
            require(isValidUUID(appId)) { "The applicationId is not a valid UUID." }
            require(endpoint != "") { "The endpoint cannot be empty." }

            val uri = Uri.parse(endpoint)
            val host = uri.host
            val uriString: String = when {
                host == null -> {
                    CdpLogger.d(TAG, { "Adding 'https://' to endpoint host" })

                    "https://$uri"
                }
                uri.scheme.equals("https", ignoreCase = true) -> uri.toString()
                else -> {
                    CdpLogger.d(TAG, { "Replacing endpoint scheme: '${uri.scheme}' with 'https'" })

                    "https://$host${uri.path}"
                }
            }
            // Rejects results that still are not https URLs after the rewrite.
            require(URLUtil.isHttpsUrl(uriString)) { "The provided endpoint is not a valid https address." }
            return CdpConfig(
                context,
                appId,
                uriString,
                trackScreens,
                trackLifecycle,
                sessionTimeoutInSeconds
            )
        }
    }

    companion object {
        private const val TAG = "~!CdpConfig"
    }
}
