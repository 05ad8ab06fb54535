/*
 * Defines a function object that takes a TransactionExecutor, runs the Edit transaction it was
 * built with, and returns the executor's promise of the resulting cart.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor

/**
 * Binds one Edit payload so the executor can be supplied later; the payload is fixed when this is
 * built.
 */
private class ShoppingListRepositoryImplExecuteEditTransactionRunner(
    private val transactionData: ShoppingListTransactionData.Edit
) : (TransactionExecutor) -> Promise<CartCommon> {
    /**
     * The executor is supplied only at call time, so one runner can be invoked on any executor.
     */
    override fun invoke(it: TransactionExecutor) = it.executeEditTransaction(transactionData)
}
