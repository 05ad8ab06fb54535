/*
 * Exposes a panel's current position and a callback that reports each new position.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface StoreLocatorContentStateViewModel : VMDViewModel {
    val state: StoreLocatorContentState
    val onStateChanged: (newState: StoreLocatorContentState) -> Unit
}
