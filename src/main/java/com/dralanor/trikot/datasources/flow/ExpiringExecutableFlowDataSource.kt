/*
 * Caches the result of each request's own block, with an expiry counted from the moment the block
 * finishes.
 */
package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.foundation.date.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs the request's block and keeps its result for the request's lifetime, counted from now.
 */
open class ExpiringExecutableFlowDataSource<T>(
    dataSource: FlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, FlowDataSourceExpiringValue<T>>? = null,
    coroutineDispatcher: CoroutineContext = EmptyCoroutineContext
) : BaseExpiringExecutableFlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, T>(dataSource, coroutineDispatcher) {
    /**
     * The expiry is read after block returns: a block that ends at 10 000 ms with a 60 000 ms
     * lifetime expires at 70 000 ms.
     */
    override suspend fun internalRead(request: ExpiringExecutableFlowDataSourceRequest<T>): FlowDataSourceExpiringValue<T> =
        FlowDataSourceExpiringValue(request.block(), Date.now.epoch + request.expiredInMilliseconds)
}
