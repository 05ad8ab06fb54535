/*
 * A coroutine version of the expiring data source in which each id has one MutableStateFlow, and
 * null there means nothing is held. read returns a cold flow that, each time it is collected,
 * starts a load if needed and then follows the id's state with the nulls hidden. Loads run in the
 * source's own scope, not the collector's; for USE_CACHE they try the cache first and then
 * internalRead. save, delete and clear write to the state flows directly.
 */
package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Reads values through [internalRead], keeps them in memory per cacheable id and, when given,
 * in [cacheDataSource]. A read for an id holding an unexpired value gets it at once (unless the
 * request asks to refresh); otherwise it sees Pending, with the old value, then Data from the
 * cache or from [internalRead], or Error with the old value. Every reader of an id follows the
 * states of that id. The reads run in [coroutineContext].
 */
abstract class BaseExpiringExecutableFlowDataSource<R : ExpiringFlowDataSourceRequest, T>(
    private val cacheDataSource: FlowDataSource<R, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : FlowDataSource<R, FlowDataSourceExpiringValue<T>> {
    /**
     * Later context elements replace earlier ones, so a dispatcher passed in overrides Default,
     * and SupervisorJob keeps one failed load from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + coroutineContext)
    private val states = ConcurrentHashMap<String, MutableStateFlow<DataState<FlowDataSourceExpiringValue<T>, Throwable>?>>()

    protected abstract suspend fun internalRead(request: R): FlowDataSourceExpiringValue<T>

    override fun read(request: R): Flow<DataState<FlowDataSourceExpiringValue<T>, Throwable>> = flow {
        // This work runs on each collection, not when read is called, so collecting the same flow
        // twice checks twice.
        val state = states.getOrPut(request.cacheableId) { MutableStateFlow(null) }
        startLoadIfNeeded(request, state)
        emitAll(state.filterNotNull())
    }

    private fun startLoadIfNeeded(
        request: R,
        state: MutableStateFlow<DataState<FlowDataSourceExpiringValue<T>, Throwable>?>
    ) {
        // The check and the switch to Pending happen under one lock, so two readers racing on an
        // empty id start only one load.
        val previous = synchronized(state) {
            val current = state.value
            if (current is DataState.Pending) return
            // A held state is kept only for USE_CACHE when shouldRead says no; a refresh always
            // reloads unless a load is already running.
            if (current != null && request.requestType == FlowDataSourceRequest.Type.USE_CACHE && !shouldRead(request, current)) return
            current?.value.also { state.value = DataState.Pending(it) }
        }
        // The load is not tied to the collector: cancelling the flow does not stop it, and its
        // result lands in the shared state.
        scope.launch { state.value = load(request, previous) }
    }

    private suspend fun load(request: R, previous: FlowDataSourceExpiringValue<T>?): DataState<FlowDataSourceExpiringValue<T>, Throwable> {
        val cache = cacheDataSource
        if (cache != null && request.requestType == FlowDataSourceRequest.Type.USE_CACHE) {
            val cached = try {
                // If the cache flow ends with only Pending states, first throws, and that counts
                // as no cached value.
                cache.read(request).first { it !is DataState.Pending }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // With the default shouldRead, only unexpired Data from the cache is used; expired
            // Data or an Error goes on to internalRead.
            if (cached != null && !shouldRead(request, cached)) return cached
        }
        return try {
            val value = internalRead(request)
            cacheDataSource?.save(request, value)
            DataState.Data(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            DataState.Error(e, previous)
        }
    }

    /**
     * Whether a value must be read for the request, given the state held: by default unless it
     * is Data that has not expired.
     */
    open fun shouldRead(request: R, data: DataState<FlowDataSourceExpiringValue<T>, Throwable>): Boolean =
        !(data is DataState.Data && !data.value.isExpired)

    override suspend fun save(request: R, data: FlowDataSourceExpiringValue<T>?) {
        val saved: DataState<FlowDataSourceExpiringValue<T>, Throwable>? = data?.let { DataState.Data(it) }
        // Only an id that has been read has a state flow, so saving for an unseen id leaves memory
        // untouched, and null data hides the held value.
        states[request.cacheableId]?.value = saved
        cacheDataSource?.save(request, data)
    }

    override suspend fun delete(cacheableId: String) {
        states[cacheableId]?.value = null
        cacheDataSource?.delete(cacheableId)
    }

    override fun clear() {
        // The entries stay and the cache is untouched, so the next read of an id loads again and
        // existing collectors see the new result.
        states.values.forEach { it.value = null }
    }
}
