/*
 * Either no store is selected, or one store's view data is.
 */
package com.pelranex.common.stores.usecase

sealed interface StoreSelected {
    data object None : StoreSelected
    data class Store(val store: StoreViewData) : StoreSelected
}
