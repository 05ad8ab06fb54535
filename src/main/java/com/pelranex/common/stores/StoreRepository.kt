/*
 * Declares the store operations: service groups, stores by map area or all stores, details by id
 * or number, and reading or setting the favorite store.
 */
package com.pelranex.common.stores

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.overture.model.OvertureOfferedServiceGroup
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.stores.model.MapCoordinates
import kotlinx.coroutines.flow.Flow

/**
 * Each read returns a flow of DataState whose error type is Throwable.
 */
interface StoreRepository {
    fun offeredServices(): Flow<DataState<List<OvertureOfferedServiceGroup>, Throwable>>
    fun stores(mapCoordinates: MapCoordinates): Flow<DataState<List<Store>, Throwable>>
    fun allStores(): Flow<DataState<List<Store>, Throwable>>
    fun storeDetailsWithId(storeId: String): Flow<DataState<StoreDetails, Throwable>>
    fun storeDetailsWithNumber(storeNumber: String): Flow<DataState<StoreDetails, Throwable>>
    /**
     * This is the only suspend member. It takes a store number rather than an id.
     */
    suspend fun setFavoriteStore(storeNumber: String)
    fun favoriteStore(): Flow<DataState<FavoriteStore, Throwable>>
}
