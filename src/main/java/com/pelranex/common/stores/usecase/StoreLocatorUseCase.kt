/*
 * Declares the store locator operations: a store list that follows map and distance-origin flows,
 * details for a selected store, and saving a favorite, with results wrapped in DataState.
 */
package com.pelranex.common.stores.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.stores.model.MapCoordinates
import kotlinx.coroutines.flow.Flow

interface StoreLocatorUseCase {

    fun getDetails(
        store: Flow<StoreViewData>,
        distanceCoordinates: Flow<MapCoordinates>,
    ): Flow<DataState<StoreDetailsViewData, Throwable>>

    fun getStores(
        mapCoordinates: Flow<MapCoordinates>,
        distanceCoordinates: Flow<MapCoordinates?>,
    ): Flow<DataState<StoreListViewData, Throwable>>

    suspend fun setAsFavorite(store: StoreViewData)
}
