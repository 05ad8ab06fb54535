/*
 * Hands the Play install referrer to Tag Manager once per install. checkInstallReferrer checks a
 * resource flag and a stored flag, then connects to the referrer service on a background thread.
 * On OK it reads the referrer, posts it to the main thread as an INSTALL_REFERRER intent delivered
 * straight to Tag Manager's receiver, stores the flag and disconnects. Other response codes and a
 * RemoteException leave the flag unset, so a later call queries again.
 */
package com.pelranex.analytics

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tagmanager.InstallReferrerReceiver
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage
import com.pelranex.R
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A single thread runs queued referrer checks one after another, off the caller's thread.
 */
private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()

fun checkInstallReferrer(context: Context, keyValueStorage: SCRATCHKeyValueStorage) {
    // The stored flag defaults to false when absent, so the first run on a supporting build
    // queries the service.
    if (context.resBool(R.bool.supports_install_referrer) && !keyValueStorage.getBoolean(INSTALL_REFERRER_KEY, false)) {
        // A new client is built on each qualifying call.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // Query the install referrer on a background thread
        backgroundExecutor.execute { referrerClient.getInstallReferrerFromClient(keyValueStorage, context) }
    }
}

private fun InstallReferrerClient.getInstallReferrerFromClient(keyValueStorage: SCRATCHKeyValueStorage, context: Context) {
    startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerServiceDisconnected() {
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established
                    val response: ReferrerDetails = try {
                        installReferrer
                    } catch (e: RemoteException) {
                        // Leaves without storing the flag, so the next checkInstallReferrer call
                        // retries.
                        return
                    }

                    val referrerUrl = response.installReferrer
                    // sends the string to GTM
                    trackInstallReferrerforGTM(referrerUrl, context)
                    SCRATCHLogger.i("InstallReferrer", "Install referrer received from url: $referrerUrl")
                    // Mark in the housekeeping that we already sent & disconnect from client
                    keyValueStorage.putBoolean(INSTALL_REFERRER_KEY, true)
                    endConnection()
                }
                // No flag is stored here, so later calls try again.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // API not available on the current Play Store app
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    // Connection couldn't be established
                }
            }
        }
    })
}

private fun trackInstallReferrerforGTM(referrerUrl: String, context: Context) {
    // Runs on the main thread
    Handler(Looper.getMainLooper()).post(object : Runnable {
        override fun run() {
            // Hands the referrer to the Tag Manager install referrer receiver
            val iReferrerReceiver = InstallReferrerReceiver()
            // Mirrors the Play Store install broadcast, with the referrer carried in the
            // "referrer" extra.
            val referrerIntent = Intent("com.android.vending.INSTALL_REFERRER")
            referrerIntent.putExtra("referrer", referrerUrl)
            // Calling onReceive directly, rather than sending a broadcast, means only this
            // receiver sees the intent.
            iReferrerReceiver.onReceive(context.applicationContext, referrerIntent)
            return
        }
    })
}

/**
 * Key in keyValueStorage that becomes true once a referrer has been handed to Tag Manager.
 */
private const val INSTALL_REFERRER_KEY = "checkedInstallReferrer"
