/*
 * Defines a stateless function object that narrows a repository InternalTransaction to
 * CompleteList, so later steps get that subtype directly and can read its fields.
 */
package com.pelranex.common.lists.repository

private object ShoppingListRepositoryImplStartCompleteTransactionCast :
    (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.CompleteList {
    override fun invoke(it: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.CompleteList {
        // Unchecked cast: any non CompleteList transaction throws ClassCastException, so callers
        // must filter first.
        return it as ShoppingListRepositoryImpl.InternalTransaction.CompleteList
    }
}
