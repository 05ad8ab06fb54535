/*
 * Presents a store's details as a list of content rows, with a handler for the platform back
 * action.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

interface StoreDetailsViewModel : StoreLocatorContentStateViewModel {
    val content: VMDListViewModel<StoreDetailsContent>
    val onPlatformBackPressed: () -> Unit
    override val state: StoreLocatorContentState
}
