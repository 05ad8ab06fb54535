/*
 * Defines a no-argument callback bound to one transaction payload and the repository it reports
 * to.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingListTransactionData

/**
 * Runs once a transaction finishes: logs the payload's class name, then tells the repository.
 */
private class ShoppingListRepositoryImplExecuteTransactionCompletionHandler(
    private val transactionData: ShoppingListTransactionData,
    private val repository: ShoppingListRepositoryImpl
) : () -> Unit {
    override fun invoke() {
        // The log goes to standard output and names only the payload's class, not its contents.
        println("ShoppingLists - Transaction Completed ${transactionData::class.simpleName}")
        repository.onTransactionCompleted()
    }
}
