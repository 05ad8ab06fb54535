/*
 * Stores the bulk-add-with-details transaction data and, given a TransactionExecutor, calls
 * executeBulkAddProductsWithDetails with it, passing back the executor's Promise<CartCommon>
 * untouched.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class BulkAddProductsWithDetailsTransactionRunner(private val transactionData: ShoppingListTransactionData.BulkAddProductsWithDetails) :
    (TransactionExecutor) -> Promise<CartCommon> {
    override operator fun invoke(it: TransactionExecutor) =
        it.executeBulkAddProductsWithDetails(transactionData)
}
