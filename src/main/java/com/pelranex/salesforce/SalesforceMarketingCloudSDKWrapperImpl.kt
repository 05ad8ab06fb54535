/*
 * Wraps the Salesforce Marketing Cloud SDK behind the SFMCSDKWrapper interface. initialize
 * configures the push and CDP modules, and the other methods reach the push module through
 * SFMCSdk.requestSdk and then sdk.mp callbacks. The suspending methods turn those callbacks into
 * coroutine results with suspendCoroutine, resuming once the SDK hands back a value or finishes an
 * edit. Notifications the SDK builds open the PendingIntent produced by onNotificationMessage.
 */
package com.pelranex.salesforce

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.cdp.CdpConfig
import com.salesforce.marketingcloud.cdp.CdpSdk
import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import com.pelranex.R
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.main.MainActivity
import com.pelranex.util.isNotNullOrEmpty
import java.util.Random
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SalesforceMarketingCloudSDKWrapperImpl(
    private val context: Context,
): SFMCSDKWrapper {

    override suspend fun initialize(configuration: PelranexEnvironment.Sfmc) {
        // Log level and listener are set before configure so that messages logged during
        // configuration reach Android's log.
        MarketingCloudSdk.setLogLevel(Log.WARN)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
        // Suspends the caller until the configure status callback resumes it. The catch resumes
        // with the exception when configure throws before any callback runs.
        suspendCoroutine {  continuation ->
            try {
                SFMCSdk.configure(context, SFMCSdkModuleConfig.Builder().apply {
                    this.setPushModuleConfig(MarketingCloudConfig.builder().apply {
                        this.setApplicationId(configuration.cloudAppId)
                        this.setAccessToken(configuration.cloudAccessToken)
                        this.setMarketingCloudServerUrl(configuration.cloudEndpoint)
                        this.setMid(configuration.cloudMid)
                        // Gives notifications the ic_notify icon and lets onNotificationMessage
                        // choose what a tap opens.
                        this.setNotificationCustomizationOptions(
                            NotificationCustomizationOptions.create(R.drawable.ic_notify,
                                this@SalesforceMarketingCloudSDKWrapperImpl::onNotificationMessage, null))
                        this.setAnalyticsEnabled(true)
                    }.build(context))
                    this.setCdpModuleConfig(CdpConfig.Builder(context, configuration.cdpSourceId, configuration.cdpEndpoint)
                        .trackScreens(true)
                        .trackLifecycle(true)
                        .sessionTimeout(10 * 60L)
                        .build())
                }.build()) { status ->
                    val message = "Salesforce Marketing Cloud SDK initialization status: ${if (status.status == 1) "SUCCESS" else "FAILURE"}"
                    Log.i("SFMC", message)

                    // CDP consent is set to OPT_IN whatever the status was.
                    CdpSdk.requestSdk { sdk ->
                        sdk.setConsent(Consent.OPT_IN)
                    }
                    if (status.status == 1) {
                        continuation.resume(Unit)
                    } else {
                        // The suspended caller of initialize receives an Exception carrying the
                        // same text that was logged.
                        continuation.resumeWithException(Exception(message))
                    }
                }
            } catch (e: Exception) {
                Log.e("SFMC", "Error initializing SFMC", e)
                continuation.resumeWithException(e)
            }
        }
    }

    private fun onNotificationMessage(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        // A random request code keeps each notification's PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's intent unless the codes
        // happen to collide. FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
        return PendingIntent.getActivity(context, Random().nextInt(),
            if (notificationMessage.url.isNotNullOrEmpty()) {
                Intent(Intent.ACTION_VIEW, Uri.parse(notificationMessage.url))
            } else {
                Intent(context, MainActivity::class.java)
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun setDeviceToken(deviceToken: String) {
        println("SFMC setDeviceToken $deviceToken")
        // Fire-and-forget: the token is handed to the push manager whenever the SDK delivers, and
        // nothing waits for it.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.setPushToken(deviceToken)
            }
        }
    }

    override suspend fun setContactKey(contactKey: String) {
        suspendCoroutine {  continuation ->
            println("SFMC setContactKey $contactKey")
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    // edit() returns an editor. also sets the key on it and passes the same editor
                    // on to commit().
                    it.registrationManager.edit().also { editor ->
                        editor.setContactKey(contactKey)
                    }.commit()

                    // The caller resumes only after commit() has been called, so later calls see
                    // the new key.
                    continuation.resume(Unit)
                }
            }
        }
    }

    override suspend fun getContactKey(): String? {
        return suspendCoroutine {  continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    // Returns whatever the registration manager holds, which can be null.
                    continuation.resume(it.registrationManager.contactKey)
                }
            }
        }
    }

    override fun trackEvent(name: String, parameters: Map<String, Any?>) {
        try {
            // Exceptions from building or tracking the event are logged here rather than passed
            // back to the caller.
            SFMCSdk.track(EventManager.customEvent(name, parameters))
        } catch (e: Exception) {
            Log.e("SFMC", "Error tracking event in SFMC", e)
        }
    }

    override fun enablePush(enabled: Boolean) {
        println("SFMC enablePush $enabled")
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                // true calls enablePush on the push manager and false calls disablePush. Neither
                // waits for the SDK.
                if (enabled) {
                    it.pushMessageManager.enablePush()
                } else {
                    it.pushMessageManager.disablePush()
                }
            }
        }
    }

    override suspend fun getAttributes(): Map<String, String> {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    continuation.resume(it.registrationManager.attributes)
                }
            }
        }
    }

    override suspend fun pushAttributes(attributes: Map<String, String?>) {
        suspendCoroutine {  continuation ->
            try {
                println("SFMC Push $attributes")
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        // All entries go into one editor and are saved with a single commit. Null
                        // values are passed to setAttribute as they are.
                        it.registrationManager.edit().also { editor ->
                            attributes.forEach { entry ->
                                editor.setAttribute(entry.key, entry.value)
                            }
                        }.commit()

                        continuation.resume(Unit)
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while making the request is printed, and the caller resumes
                // normally instead of receiving it.
                println("Cannot push attributes $e")
                continuation.resume(Unit)
            }
        }
    }
}
