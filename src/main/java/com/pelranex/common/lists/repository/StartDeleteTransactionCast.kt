/*
 * Narrows an internal transaction to its Delete case; any other case throws ClassCastException, so
 * only Delete may be passed.
 */
package com.pelranex.common.lists.repository

internal object StartDeleteTransactionCast : (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.Delete {
    override fun invoke(p1: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.Delete =
        p1 as ShoppingListRepositoryImpl.InternalTransaction.Delete
}
