/*
 * Defines data source requests, expiring values and a base source that caches values in memory for
 * each id. Reads of one id share one BehaviorSubject. read decides whether to load, load marks the
 * subject Pending and asks the optional cache first, and fetch runs internalRead and saves its
 * result to the cache before publishing. Saves write through to the cache and, for non-null
 * values, to memory.
 */
package com.dralanor.trikot.datasources

import com.dralanor.trikot.foundation.date.Date
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher
import java.util.concurrent.ConcurrentHashMap

interface DataSourceRequest {
    /** Requests with the same id share one cached value. */
    val cacheableId: Any
    val requestType: Type

    enum class Type {
        /** A cached value that has not expired is used as is. */
        USE_CACHE,

        /** The value is read again, whatever is cached. */
        REFRESH_CACHE
    }
}

interface ExpiringDataSourceRequest : DataSourceRequest {
    /** How long a value read for this request stays valid. */
    val expiredInMilliseconds: Long
}

/**
 * A value with the time, in epoch milliseconds, after which it is expired.
 */
open class ExpiringValue<T>(val value: T, val expirationTimestamp: Long) {
    /**
     * The timestamp must be strictly before now: a value built at 1000 ms with a 500 ms lifetime
     * expires at 1500, so it is still valid at 1500 and expired at 1501.
     */
    val isExpired: Boolean get() = expirationTimestamp < Date.now.epoch

    override fun equals(other: Any?) =
        other is ExpiringValue<*> && other.value == value && other.expirationTimestamp == expirationTimestamp

    /**
     * Agrees with equals; a null value hashes as 0.
     */
    override fun hashCode() = 31 * (value?.hashCode() ?: 0) + expirationTimestamp.hashCode()

    companion object {
        /** Valid from now for the request's lifetime. */
        fun <T> build(value: T, request: ExpiringDataSourceRequest): ExpiringValue<T> =
            ExpiringValue(value, Date.now.epoch + request.expiredInMilliseconds)
    }
}

interface DataSource<R : DataSourceRequest, T> {
    fun read(request: R): Publisher<DataState<T, Throwable>>

    fun save(request: R, data: T?)
}

/**
 * Reads values through [internalRead], keeps them in memory per cacheable id and, when given,
 * in [cacheDataSource]. A read for an id that holds an unexpired value gives it at once (unless
 * the request asks to refresh); otherwise it is Pending, with the old value, until the cache or
 * [internalRead] answers. Every reader of an id sees the states of that id.
 */
abstract class BaseExpiringDataSource<R : ExpiringDataSourceRequest, T, V : ExpiringValue<T>>(
    private val cacheDataSource: DataSource<R, V>? = null
) : DataSource<R, V> {
    /**
     * Keys are the id's toString, so the ids 1 and "1" share one subject and one value.
     */
    private val states = ConcurrentHashMap<String, BehaviorSubject<DataState<V, Throwable>>>()

    protected abstract fun internalRead(request: R): Promise<V>

    override fun save(request: R, data: V?) {
        // The cache gets null saves too, while memory keeps its last state when data is null.
        cacheDataSource?.save(request, data)
        if (data != null) {
            states.getOrPut(request.cacheableId.toString()) { BehaviorSubjectImpl() }.value = DataState.Data(data)
        }
    }

    override fun read(request: R): Publisher<DataState<V, Throwable>> {
        val subject = states.getOrPut(request.cacheableId.toString()) { BehaviorSubjectImpl() }
        val current = subject.value
        val isFresh = current is DataState.Data && !current.value.isExpired
        val isLoading = current is DataState.Pending
        // A Pending state blocks any new load, even a refresh, while an Error or expired Data
        // starts one.
        if (!isLoading && (request.requestType == DataSourceRequest.Type.REFRESH_CACHE || !isFresh)) {
            load(request, subject, current?.value)
        }
        return subject
    }

    private fun load(request: R, subject: BehaviorSubject<DataState<V, Throwable>>, previous: V?) {
        // Setting Pending before loading makes later reads of the id see the load and not start
        // another, and the old value stays visible meanwhile.
        subject.value = DataState.Pending(previous)
        val cache = cacheDataSource
        if (cache == null || request.requestType == DataSourceRequest.Type.REFRESH_CACHE) {
            fetch(request, subject, previous)
            return
        }
        // Pending states from the cache are skipped and only unexpired Data is taken; anything
        // else, or a failed read, falls through to internalRead.
        Promise.from(cache.read(request).filter { it !is DataState.Pending }).onSuccess { cached ->
            if (cached is DataState.Data && !cached.value.isExpired) {
                subject.value = cached
            } else {
                fetch(request, subject, previous)
            }
        }.onError { fetch(request, subject, previous) }
    }

    private fun fetch(request: R, subject: BehaviorSubject<DataState<V, Throwable>>, previous: V?) {
        // Success stores the value in the cache and then publishes Data; failure publishes Error
        // with the previous value, so readers can keep showing it.
        internalRead(request)
            .onSuccess {
                cacheDataSource?.save(request, it)
                subject.value = DataState.Data(it)
            }
            .onError { subject.value = DataState.Error(it, previous) }
    }
}
