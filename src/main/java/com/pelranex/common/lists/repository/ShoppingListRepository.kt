/*
 * Declares the shopping list data contract: streams for list state and favorite-list state, plus a
 * transaction flow. A start call yields a typed transaction, which the caller then either executes
 * with transaction data or cancels.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction
import com.pelranex.common.lists.model.ShoppingListTransactionData
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface ShoppingListRepository {
    val shoppingLists: Publisher<DataState<List<ShoppingList>, Throwable>>

    fun refreshShoppingLists(): Promise<Unit>

    /**
     * Unlike shoppingLists, this is exposed as a coroutine Flow rather than a Reactive Streams
     * Publisher.
     */
    val favoriteShoppingList: Flow<DataState<FavoriteShoppingList, Throwable>>

    /**
     * Create and EditMultiple take no list id, unlike every other start call.
     */
    fun startCreateTransaction(): Promise<ShoppingListTransaction.Create>

    fun startAddProductTransaction(shoppingListId: String): Promise<ShoppingListTransaction.AddProduct>

    fun startBulkAddProductsTransaction(shoppingListId: String): Promise<ShoppingListTransaction.BulkAddProducts>

    fun startBulkAddProductsWithDetailsTransaction(shoppingListId: String): Promise<ShoppingListTransaction.BulkAddProductsWithDetails>

    fun startEditTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Edit>

    fun startEditMultipleTransaction(): Promise<ShoppingListTransaction.EditMultiple>

    fun startCompleteTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Complete>

    fun startDeleteTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Delete>

    fun executeTransaction(transactionData: ShoppingListTransactionData): Promise<ShoppingList>

    /**
     * Takes any transaction returned by a start call and returns nothing, so the caller gets no
     * completion signal for a cancellation.
     */
    fun cancelTransaction(shoppingListTransaction: ShoppingListTransaction)
}
