/*
 * Wraps edit-multiple transaction data, and invoking it with a TransactionExecutor calls
 * executeEditMultipleTransaction, returning that Promise<List<CartCommon>> as is rather than a
 * single cart.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class EditMultipleTransactionRunner(private val transactionData: ShoppingListTransactionData.EditMultiple) :
    (TransactionExecutor) -> Promise<List<CartCommon>> {
    override operator fun invoke(it: TransactionExecutor) =
        it.executeEditMultipleTransaction(transactionData)
}
