package com.salesforce.marketingcloud.cdp

/**
 * Provides a callback to be notified when the CDP SDK is ready.
 *
 */
interface CdpReadyListener {

    /**
     * Called when the CDP SDK is ready
     *
     * @param sdk an instance of the CDP
     */
    fun ready(sdk: CdpSdk)
}
