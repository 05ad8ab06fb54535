/*
 * Checks that ShoppingListRepositoryImpl runs refreshShoppingLists calls one after another, each
 * fetch starting only once the one before it has settled. The executor stub keeps each refresh's
 * resolve and reject callbacks in fetches instead of answering, so the test settles them in turn
 * and counts how many have started. Other dependencies come from unused(), which fails on any call
 * not overridden, and override only what the repository calls here. The background scope uses
 * Dispatchers.Unconfined, so work launched there starts on the calling thread.
 */
package com.pelranex.common.lists

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.lists.repository.ShoppingListDataSource
import com.pelranex.common.lists.repository.ShoppingListRepositoryImpl
import com.pelranex.common.lists.repository.transactions.InternalDataSource
import com.pelranex.common.lists.repository.transactions.TransactionExecutor
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelector
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class ShoppingListRefreshTest {
    /**
     * At sign-in the new token's refresh and the migrated list's refresh are asked for together:
     * the second fetches only once the first has settled (even failed), so the first's older lists
     * can't be saved over the second's.
     */
    @Test
    fun aRefreshStartsOnceTheOneBeforeItHasSettled() {
        // One entry per started fetch: the pair that resolves or rejects that fetch's promise.
        val fetches = mutableListOf<Pair<(Unit) -> Unit, (Throwable) -> Unit>>()
        val executor = object : TransactionExecutor by unused() {
            override fun refresh(shoppingListDataSource: ShoppingListDataSource) =
                Promise.create<Unit> { resolve, reject -> fetches += resolve to reject }
        }
        val selector = object : TransactionExecutorSelector {
            // A behavior subject holding the executor hands it to each subscriber at once.
            override val transactionExecutor = Publishers.behaviorSubject<TransactionExecutor>(executor)
            override val internalDataSource = Publishers.never<InternalDataSource>()
        }
        val crashReporting = object : CrashReportingServiceBridge by unused() { override fun log(message: String) {} }
        val coroutines = object : CoroutineFactory by unused() { override fun buildBackgroundCoroutineScope() = CoroutineScope(Dispatchers.Unconfined) }
        val tokens = object : OvertureAccessTokenRepository by unused() { override val rawAccessToken = emptyFlow<String>() }
        val repository = ShoppingListRepositoryImpl(ShoppingListDataSource(selector, crashReporting), selector, crashReporting, unused<LocaleRepository>(), coroutines, tokens)

        val first = repository.refreshShoppingLists()
        val second = repository.refreshShoppingLists()
        val third = repository.refreshShoppingLists()
        // Three calls, but only the first has reached the executor.
        assertEquals(1, fetches.size)
        // Rejecting the first settles it, which lets the second fetch start.
        fetches[0].second(Throwable("offline"))
        assertEquals(2, fetches.size)
        // Resolving the second lets the third start.
        fetches[1].first(Unit)
        assertEquals(3, fetches.size)
        // First was rejected, so its message "offline"; second resolved, so "done"; third still
        // pending, with neither error nor value, so null.
        assertEquals(listOf("offline", "done", null), listOf(first, second, third).map { it.error?.message ?: it.value?.let { "done" } })
    }
}
