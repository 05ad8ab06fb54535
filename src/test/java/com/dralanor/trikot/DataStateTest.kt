/*
 * Checks the DataState model and two caching data sources. The first test pins mapData and the
 * data and pending queries of DataState. The second drives a promise-based expiring source from a
 * queue of scripted answers and records every state a subscriber receives. The third reads a
 * flow-based source whose block counts its own runs, to show the block runs again only when a read
 * asks for a refresh.
 */
package com.dralanor.trikot

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataStateTest {
    @Test
    fun mapDataKeepsTheKindOfState() {
        val error = Throwable()
        // mapData changes only the carried value and keeps the kind of state: Pending holding 1
        // becomes Pending holding 2.
        assertEquals(DataState.Pending<Int, Throwable>(2), DataState.pending<Int, Throwable>(1).mapData { it + 1 })
        // An Error that holds no data stays an Error with null data.
        assertEquals(DataState.Error<Int, Throwable>(error, null), DataState.error<Int, Throwable>(error).mapData { it + 1 })
        val pendingWithValue = DataState.pending<Int, Throwable>(1)
        assertTrue(pendingWithValue.hasData())
        // With pendingIfDataIsAvailable set to false, a pending state that already holds data does
        // not count as pending.
        assertFalse(pendingWithValue.isPending(pendingIfDataIsAvailable = false))
        assertFalse(DataState.pending<Int, Throwable>().hasData())
    }

    /**
     * Every Request shares the cacheableId "id", so all reads in a test hit one cache entry, and
     * its 60-second expiry cannot pass during the test.
     */
    private class Request(override val requestType: DataSourceRequest.Type) : ExpiringDataSourceRequest {
        override val cacheableId: Any = "id"
        override val expiredInMilliseconds: Long = 60_000
    }

    private class CountingDataSource : BaseExpiringDataSource<Request, Int, ExpiringValue<Int>>() {
        /**
         * Works as a queue: each internalRead takes the head, so a test queues one promise per
         * load it expects, and a load beyond the queue makes removeAt(0) throw
         * IndexOutOfBoundsException.
         */
        val answers = mutableListOf<Promise<Int>>()
        /**
         * A resolved answer is wrapped in an ExpiringValue built from the request; a rejected
         * answer skips the block and stays rejected.
         */
        override fun internalRead(request: Request): Promise<ExpiringValue<Int>> =
            answers.removeAt(0).onSuccessReturn { Promise.resolve(ExpiringValue.build(it, request)) }
    }

    @Test
    fun dataSourceGoesFromPendingToDataOrErrorAndServesItsCache() {
        val dataSource = CountingDataSource()
        val states = mutableListOf<DataState<Int, Throwable>>()
        val failure = IllegalStateException()
        // The first load resolves 1 and the next load rejects with failure.
        dataSource.answers += listOf(Promise.resolve(1), Promise.reject(failure))
        dataSource.read(Request(DataSourceRequest.Type.USE_CACHE)).subscribe(CancellableManager()) {
            // mapData unwraps the ExpiringValue, so the states compare against plain
            // DataState<Int> values.
            states.add(it.mapData { value -> value.value })
        }
        // The expected list holds no state from this read, so the cached 1 must serve it without
        // taking an answer.
        dataSource.read(Request(DataSourceRequest.Type.USE_CACHE))
        // The refresh takes the rejected answer: the subscriber sees Pending still carrying 1,
        // then Error carrying failure and the old 1.
        dataSource.read(Request(DataSourceRequest.Type.REFRESH_CACHE))
        // The first load settles before anyone subscribes, so the subscriber starts at Data.
        val expected: List<DataState<Int, Throwable>> =
            listOf(DataState.Data(1), DataState.Pending(1), DataState.Error(failure, 1))
        assertEquals(expected, states)
    }

    @Test
    fun flowDataSourceReadsOnceUntilRefreshed() = runBlocking {
        var calls = 0
        val dataSource = ExpiringExecutableFlowDataSource<Int>()
        // Each request uses the same id and a block that returns the incremented call count, so
        // the value read tells how many times the block ran.
        fun request(type: FlowDataSourceRequest.Type) = ExpiringExecutableFlowDataSourceRequest("id", 60_000, type) { ++calls }
        // first with a predicate waits past any Pending states to the first Data.
        val first = dataSource.read(request(FlowDataSourceRequest.Type.USE_CACHE)).first { it is DataState.Data }
        // first without a predicate takes the very first emission, so an expected 1 means the
        // cached Data comes out before any reload.
        val cached = dataSource.read(request(FlowDataSourceRequest.Type.USE_CACHE)).first()
        val refreshed = dataSource.read(request(FlowDataSourceRequest.Type.REFRESH_CACHE)).first { it is DataState.Data }
        // Traced: the first load runs the block once (1), the cached read does not run it (1), and
        // the refresh runs it again (2).
        assertEquals(listOf(1, 1, 2), listOf(first, cached, refreshed).map { it.value()?.value })
    }
}
