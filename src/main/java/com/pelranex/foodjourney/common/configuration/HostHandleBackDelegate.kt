/*
 * Two handoff callbacks toward the host; HostCallback implements both.
 */
package com.pelranex.foodjourney.common.configuration

interface HostHandleBackDelegate {
    fun onLogin()
    fun onTransfer(destination: TransferDestination)
}
