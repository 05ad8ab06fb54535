/*
 * Acts as a predicate that keeps only internal transactions whose isReady flag is true.
 */
package com.pelranex.common.lists.repository

internal object ReadyTransactionSelector :
    (ShoppingListRepositoryImpl.InternalTransaction) -> Boolean {
    override operator fun invoke(it: ShoppingListRepositoryImpl.InternalTransaction) = it.isReady
}
