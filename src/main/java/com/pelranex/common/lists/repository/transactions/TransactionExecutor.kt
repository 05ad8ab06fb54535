package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.ShoppingListDataSource

/**
 * Interface for executing transactions and refresh operations.
 */
interface TransactionExecutor {
    /**
     * Executes a create shopping list transaction
     */
    fun executeCreateTransaction(transactionData: ShoppingListTransactionData.Create): Promise<CartCommon>

    /**
     * Executes an edit shopping list transaction
     */
    fun executeEditTransaction(transactionData: ShoppingListTransactionData.Edit): Promise<CartCommon>

    /**
     * Executes the transaction to edit multiple shopping list.
     */
    fun executeEditMultipleTransaction(transactionData: ShoppingListTransactionData.EditMultiple): Promise<List<CartCommon>>

    /**
     * Executes a delete shopping list transaction
     */
    fun executeDeleteTransaction(transactionData: ShoppingListTransactionData.Delete): Promise<Unit>

    /**
     * Executes an add product to shopping list transaction
     */
    fun executeAddProductTransaction(transactionData: ShoppingListTransactionData.AddProduct): Promise<CartCommon>

    /**
     * Executes a complete shopping list transaction
     */
    fun executeCompleteTransaction(transactionData: ShoppingListTransactionData.Complete): Promise<CartCommon>

    /**
     * Executes a bulk add products to shopping list transaction
     */
    fun executeBulkAddProducts(transactionData: ShoppingListTransactionData.BulkAddProducts): Promise<CartCommon>

    /**
     * Executes a bulk add products with details transaction
     */
    fun executeBulkAddProductsWithDetails(transactionData: ShoppingListTransactionData.BulkAddProductsWithDetails): Promise<CartCommon>

    /**
     * Refreshes the shopping list data source
     */
    fun refresh(shoppingListDataSource: ShoppingListDataSource): Promise<Unit>
}
