/*
 * Keeps the add-product transaction data and, when invoked with a TransactionExecutor, hands that
 * data to executeAddProductTransaction, returning the executor's Promise<CartCommon> unchanged.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class AddProductTransactionRunner(private val transactionData: ShoppingListTransactionData.AddProduct) :
    (TransactionExecutor) -> Promise<CartCommon> {
    override operator fun invoke(it: TransactionExecutor) =
        it.executeAddProductTransaction(transactionData)
}
