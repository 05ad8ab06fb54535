package com.pelranex.common.http.scope

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the scope strings attached to requests: one for sales, one for the store.
 */
interface ScopeRepository {
    fun getSaleScope(): Flow<String>
    fun getStoreScope(): Flow<DataState<String, Throwable>>
}
