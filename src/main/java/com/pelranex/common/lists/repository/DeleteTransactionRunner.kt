/*
 * Forwards the stored delete-transaction data to the given TransactionExecutor's
 * executeDeleteTransaction, and unlike the other runners, its Promise carries Unit rather than a
 * cart.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class DeleteTransactionRunner(private val transactionData: ShoppingListTransactionData.Delete) :
    (TransactionExecutor) -> Promise<Unit> {
    override operator fun invoke(it: TransactionExecutor) =
        it.executeDeleteTransaction(transactionData)
}
