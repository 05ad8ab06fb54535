/*
 * Narrows an internal transaction to its Edit case; any other case throws ClassCastException, so
 * only Edit may be passed.
 */
package com.pelranex.common.lists.repository

internal object StartEditTransactionCast : (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.Edit {
    override fun invoke(p1: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.Edit =
        p1 as ShoppingListRepositoryImpl.InternalTransaction.Edit
}
