/*
 * Maps a success flag to the InitializationStatus SUCCESS or FAILURE code.
 */
package com.salesforce.marketingcloud.cdp

internal class CdpSdkInitializationStatus(private val success: Boolean) : InitializationStatus {

    override val status: Int
        get() = if (success) InitializationStatus.SUCCESS else InitializationStatus.FAILURE
}
