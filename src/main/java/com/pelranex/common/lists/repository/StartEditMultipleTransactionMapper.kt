/*
 * Turns a data state holding shopping lists into an EditMultiple transaction that carries that
 * same list value.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

/**
 * Only the Data case is accepted, so states of any other kind must be filtered out before this
 * mapper runs.
 */
internal object StartEditMultipleTransactionMapper : (DataState.Data<List<ShoppingList>, Throwable>) -> ShoppingListTransaction.EditMultiple {
    override fun invoke(p1: DataState.Data<List<ShoppingList>, Throwable>): ShoppingListTransaction.EditMultiple =
        ShoppingListTransaction.EditMultiple(p1.value)
}
