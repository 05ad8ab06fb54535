/*
 * Keeps a stream of the locally stored cart list and applies edits to it. Each edit takes the
 * current list from cartList and transforms it. It then writes the result through the internal
 * data source from the transaction executor selector. Finally it calls refresh, which fires the
 * disk trigger and waits for the re-read to emit data. A state with no value is shown as an empty
 * list. Carts are always matched by name.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelector
import org.koin.core.annotation.Single

@Single
class ShoppingListDataSource(
    transactionExecutorSelector: TransactionExecutorSelector,
    private val crashReportingService: CrashReportingServiceBridge,
) {
    private val internalDataSource = transactionExecutorSelector.internalDataSource

    /**
     * Starts with Unit so the first subscriber causes a read at once; each later setValue restarts
     * the read chain through switchMap.
     */
    private val diskRefreshTrigger = Publishers.behaviorSubject(Unit)
    private val internalCartList = diskRefreshTrigger
            .switchMap { internalDataSource }
            .switchMap { it.read() }

    val cartList = internalCartList
            .map { dataState ->
                if (dataState.value == null) DataState.data(emptyList()) else dataState
            }
            .shared()

    /**
     * Replaces the whole stored list with the given one and resolves only after refresh has seen
     * the re-read data.
     */
    fun saveRefreshResult(cartList: List<CartCommon>): Promise<Unit> =
            Promise.from(internalDataSource)
                    .onSuccessReturn { dataSource ->
                        dataSource.write(cartList)
                                .onSuccessReturn { refresh() }
                    }

    fun updateCartInList(cartToUpdate: CartCommon): Promise<CartCommon> {
        crashReportingService.log("Updating list in local lists: ${cartToUpdate.logValue}")
        return applyCartListUpdate {
            // If a cart with the same name is stored, it is replaced in place; otherwise the cart
            // is added at the end.
            if (it.any { cart -> cart.name == cartToUpdate.name }) {
                updateCartInList(cartToUpdate, it)
            } else {
                appendCartToList(cartToUpdate, it)
            }
        }
                .onSuccessReturn { Promise.resolve(cartToUpdate) }
    }

    fun updateCartsInLists(cartsToUpdate: List<CartCommon>): Promise<List<CartCommon>> {
        crashReportingService.log("Updating multiple lists in local lists")
        // Only carts already stored are replaced. A cart in cartsToUpdate with no stored match is
        // not added, yet it is still in the returned list.
        return applyCartListUpdate { existsingCarts ->
            existsingCarts.map { cart ->
                cartsToUpdate.firstOrNull { it.name == cart.name } ?: cart
            }
        }
                .onSuccessReturn { Promise.resolve(cartsToUpdate) }
    }

    /**
     * Appends without checking names, so adding a name that already exists stores two carts with
     * that name.
     */
    fun addCartInList(cartToAdd: CartCommon): Promise<CartCommon> {
        return applyCartListUpdate {
            appendCartToList(cartToAdd, it)
        }.onSuccessReturn { Promise.resolve(cartToAdd) }
    }

    fun removeCartFromList(cartToRemove: CartCommon): Promise<Unit> {
        return applyCartListUpdate {
            // Drops every stored cart with that name, not just the first.
            it.filter { cart -> cart.name != cartToRemove.name }
        }
    }

    /**
     * Takes the first cartList emission, applies block, writes the result, then refreshes. If the
     * write rejects, refresh is skipped and the returned promise rejects.
     */
    private fun applyCartListUpdate(block: (List<CartCommon>) -> List<CartCommon>): Promise<Unit> =
            Promise.from(cartList)
                    .onSuccessReturn {
                        val currentList = it.value
                        return@onSuccessReturn if (currentList != null) {
                            crashReportingService.log("Lists before update: ${currentList.logValues}")
                            val updatedList = block(currentList)
                            crashReportingService.log("Lists after update : ${updatedList.logValues}")
                            writeCartList(updatedList)
                        } else {
                            Promise.reject(Throwable("Unable to update shopping list datasource"))
                        }
                    }
                    .onSuccessReturn {
                        refresh()
                    }

    private fun updateCartInList(cartToUpdate: CartCommon, carts: List<CartCommon>): List<CartCommon> {
        return carts.map { cart ->
            if (cart.name == cartToUpdate.name) {
                cartToUpdate
            } else {
                cart
            }
        }
    }

    private fun appendCartToList(cartCommon: CartCommon, carts: List<CartCommon>): List<CartCommon> {
        // Returns a new list; the input list is left unchanged.
        return carts + cartCommon
    }

    private fun writeCartList(list: List<CartCommon>): Promise<Unit> = Promise.from(internalDataSource)
            .onSuccessReturn { it.write(list) }

    internal fun refresh(): Promise<Unit> {
        diskRefreshTrigger.setValue(Unit)
        // Waits through non-data states, so the promise resolves on the first data emission read
        // after the trigger.
        return Promise.from(internalCartList.filterIsData())
                .onSuccessReturn {
                    Promise.resolve(Unit)
                }
    }
}
