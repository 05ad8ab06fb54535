/*
 * Binds the create-transaction data to a function that, given a TransactionExecutor, runs
 * executeCreateTransaction on it and returns the resulting Promise<CartCommon>.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

internal class CreateTransactionRunner(private val transactionData: ShoppingListTransactionData.Create) :
    (TransactionExecutor) -> Promise<CartCommon> {
    override operator fun invoke(it: TransactionExecutor) = it.executeCreateTransaction(transactionData)
}
