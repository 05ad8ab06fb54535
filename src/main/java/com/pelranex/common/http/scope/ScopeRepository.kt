/*
 * Exposes a sale scope stream and a store scope stream carried in a DataState.
 */
package com.pelranex.common.http.scope

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface ScopeRepository {
    val saleScope: Flow<String>
    val storeScope: Flow<DataState<String, Throwable>>
}
