/*
 * Checks the DataState and combining flow helpers on finite flowOf sources collected under
 * runBlocking, so each test sees the whole output in order.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowExtensionsTest {

    @Test
    fun safeCombineWaitsForEveryFlowThenFollowsTheLatestValues() = runBlocking {
        val a = flowOf(1)
        val b = flowOf("x", "y")
        // Each of b's two values pairs with a's only value, giving (1, x) and then (1, y).
        val values = safeCombine(a, b).toList()
        assertEquals(listOf(Pair(1, "x"), Pair(1, "y")), values)
        // No pair can form when one flow never emits, so the result is empty and no error is
        // raised.
        assertEquals(emptyList<Pair<Int, String>>(), safeCombine(a, emptyFlow<String>()).toList())
    }

    @Test
    fun filterNotPendingSkipsPendingStates() = runBlocking {
        val states = flowOf(stateDataPending<Int>(), stateDataPending(1), stateDataData(2))
        // A pending state is dropped even when it carries the value 1; the first item that gets
        // through is data 2.
        assertEquals(stateDataData(2), states.filterNotPending().first())
    }

    @Test
    fun flatMapLatestDataContinuesOnlyFromData() = runBlocking {
        val error = IllegalStateException("boom")
        val source = flowOf(stateDataPending(), stateDataError<Int>(error, 3), stateDataData(4))
        // Only data reaches the lambda: pending passes through as pending, the error keeps its
        // throwable but loses the 3 it carried, and data 4 becomes v4.
        val result = source.flatMapLatestData { flowOf(stateDataData("v$it")) }.toList()
        assertTrue(result[0] is DataState.Pending)
        assertEquals(error, (result[1] as DataState.Error).error)
        assertEquals(null, result[1].value)
        assertEquals(stateDataData("v4"), result[2])
    }

    @Test
    fun prioritizeDataTurnsAStateWithAValueIntoData() {
        // A pending state holding 5 becomes data 5; an error that holds nothing comes back
        // unchanged.
        assertEquals(stateDataData(5), prioritizeData(stateDataPending(5)))
        val empty = stateDataError<Int>(IllegalStateException())
        assertEquals(empty, prioritizeData(empty))
    }
}
