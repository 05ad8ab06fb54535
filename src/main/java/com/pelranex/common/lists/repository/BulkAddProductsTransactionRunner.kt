/*
 * Captures bulk-add product data at construction and, given a TransactionExecutor, delegates to
 * executeBulkAddProducts, returning that Promise<CartCommon> as is.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class BulkAddProductsTransactionRunner(private val transactionData: ShoppingListTransactionData.BulkAddProducts) :
    (TransactionExecutor) -> Promise<CartCommon> {
    /**
     * The same runner can be invoked on different executors, and each call reuses the stored data.
     */
    override operator fun invoke(it: TransactionExecutor) =
        it.executeBulkAddProducts(transactionData)
}
