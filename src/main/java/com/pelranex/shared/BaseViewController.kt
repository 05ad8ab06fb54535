/*
 * Holds one subscription manager for subclasses, cancelled in onDestroy, so overrides should call
 * super.
 */
package com.pelranex.shared

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

/**
 * A simple ViewController class
 */
abstract class BaseViewController {

    val subscriptionManager = SCRATCHSubscriptionManager()

    open fun onDestroy() {
        subscriptionManager.cancel()
    }
}
