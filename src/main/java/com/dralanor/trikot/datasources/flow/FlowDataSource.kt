/*
 * Defines the request, expiring value and data source contracts of the flow-based sources. A
 * request carries a string cache id and a cache policy, and an expiring request adds a lifetime
 * that the source turns into an absolute expiry.
 */
package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.date.Date
import kotlinx.coroutines.flow.Flow

interface FlowDataSourceRequest {
    /** Requests with the same id share one cached value. */
    val cacheableId: String
    val requestType: Type

    enum class Type {
        /** A cached value that has not expired is used as is. */
        USE_CACHE,

        /** The value is read again, whatever is cached. */
        REFRESH_CACHE
    }
}

interface ExpiringFlowDataSourceRequest : FlowDataSourceRequest {
    /** How long a value read for this request stays valid. */
    val expiredInMilliseconds: Long
}

/**
 * A request whose value is produced by [block].
 */
class ExpiringExecutableFlowDataSourceRequest<T>(
    id: String,
    expiryTime: Long,
    type: FlowDataSourceRequest.Type,
    executable: suspend () -> T
) : ExpiringFlowDataSourceRequest {
    override val cacheableId: String = id
    override val expiredInMilliseconds: Long = expiryTime
    override val requestType: FlowDataSourceRequest.Type = type
    /**
     * The block is only stored here; the source calls it on each load.
     */
    val block: suspend () -> T = executable
}

/**
 * A value with the time, in epoch milliseconds, after which it is expired.
 */
data class FlowDataSourceExpiringValue<T>(val value: T, val expiringEpochMillisecondsUTC: Long) {
    /**
     * Gives the same value as expiringEpochMillisecondsUTC under another name.
     */
    val expiredEpoch: Long get() = expiringEpochMillisecondsUTC

    /**
     * The comparison is strict, so a value is still valid at its expiry millisecond.
     */
    val isExpired: Boolean get() = expiringEpochMillisecondsUTC < Date.now.epoch
}

interface FlowDataSource<R : FlowDataSourceRequest, T> {
    /** The states of the request's value; the flow follows later changes of that value. */
    fun read(request: R): Flow<DataState<T, Throwable>>

    /**
     * In the base flow source, a null save hides the held value from readers.
     */
    suspend fun save(request: R, data: T?)

    /** Forgets the value stored under [cacheableId]. */
    suspend fun delete(cacheableId: String)

    /** Forgets every value held in memory. */
    fun clear()
}
