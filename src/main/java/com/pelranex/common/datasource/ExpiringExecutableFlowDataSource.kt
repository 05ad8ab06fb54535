package com.pelranex.common.datasource

import com.dralanor.trikot.datasources.flow.BaseExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.foundation.date.Date

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [FlowDataSource] with an 'internalRead' implementation that runs the request's block and returns its result as a [FlowDataSourceExpiringValue]
 */
abstract class ExpiringExecutableFlowDataSource<T>(
    cacheDataSource: FlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
): BaseExpiringExecutableFlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, T>(
    cacheDataSource, coroutineContext
) {
    /**
     * The block runs before the current time is read, because arguments are evaluated in order.
     * The block's own runtime therefore does not shorten the value's lifetime. For example, if the
     * block finishes when now.epoch is 1_000 and expiredInMilliseconds is 500, the expiry is
     * 1_500.
     */
    override suspend fun internalRead(request: ExpiringExecutableFlowDataSourceRequest<T>): FlowDataSourceExpiringValue<T> {
        return FlowDataSourceExpiringValue(
            value = request.block(),
            Date.DateFactory.now.epoch + request.expiredInMilliseconds
        )
    }
}
