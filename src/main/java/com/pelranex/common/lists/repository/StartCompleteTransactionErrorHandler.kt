/*
 * Error callback that hands any Throwable it receives to the repository's onTransactionError.
 */
package com.pelranex.common.lists.repository

internal class StartCompleteTransactionErrorHandler(
    private val repository: ShoppingListRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.onTransactionError(error)
    }
}
