/*
 * Narrows an internal transaction to its EditMultiple case; any other case throws
 * ClassCastException, so only EditMultiple may be passed.
 */
package com.pelranex.common.lists.repository

internal object StartEditMultipleTransactionCast : (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.EditMultiple {
    override fun invoke(p1: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.EditMultiple =
        p1 as ShoppingListRepositoryImpl.InternalTransaction.EditMultiple
}
