/*
 * Exposes the store list as identifiable rows, plus the locator content state.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

interface StoreListViewModel : StoreLocatorContentStateViewModel {
    val content: VMDListViewModel<StoreListContent>
    override val state: StoreLocatorContentState
}
