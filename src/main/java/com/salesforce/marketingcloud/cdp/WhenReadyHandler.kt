/*
 * Posts SDK delivery to the listener onto the creating thread's looper, or onto the main looper
 * when that thread has none.
 */
package com.salesforce.marketingcloud.cdp

import android.os.Handler
import android.os.Looper

internal class WhenReadyHandler(
    val listener: CdpReadyListener
) : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {

    fun deliverSdk(sdk: CdpSdk) {
        post { execute(sdk, listener) }
    }

    private fun execute(cdpSdk: CdpSdk, listener: CdpReadyListener) {
        listener.ready(cdpSdk)
    }
}
