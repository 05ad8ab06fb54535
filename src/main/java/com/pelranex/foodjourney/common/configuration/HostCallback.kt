/*
 * Singleton that forwards login and transfer events to lambdas the host assigns at runtime.
 */
package com.pelranex.foodjourney.common.configuration

object HostCallback : HostHandleBackDelegate {
    var onLoginCallback: (() -> Unit)? = null
    var onTransferCallback: ((destination: TransferDestination) -> Unit)? = null

    /**
     * invoke returns Unit, which is never null, so the message prints only while the callback is
     * unset.
     */
    override fun onLogin() {
        onLoginCallback?.invoke()
            ?: println("[SDK] " + "Handle back delegate is not set.")
    }
    override fun onTransfer(destination: TransferDestination) {
        onTransferCallback?.invoke(destination)
            ?: println("[SDK] " + "Handle back delegate is not set.")
    }
}
