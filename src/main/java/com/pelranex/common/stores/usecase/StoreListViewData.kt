/*
 * Keeps the favorite store apart from the others; allStores lists the favorite first.
 */
package com.pelranex.common.stores.usecase

data class StoreListViewData(
    val favoriteStore: StoreViewData?,
    val stores: List<StoreViewData>
) {

    val allStores = listOfNotNull(favoriteStore) + stores

}
