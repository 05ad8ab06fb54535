/*
 * Maps any internal transaction to the single Create value, ignoring the input entirely.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingListTransaction

internal object StartCreateTransactionMapper : (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListTransaction.Create {
    /**
     * Create is used as a singleton here, so every call returns that same value.
     */
    override fun invoke(p1: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListTransaction.Create =
        ShoppingListTransaction.Create
}
