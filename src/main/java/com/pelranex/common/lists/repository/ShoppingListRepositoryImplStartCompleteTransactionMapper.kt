/*
 * Defines a stateless function object that turns a shopping list into a Complete transaction, with
 * one shared instance for every call.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

private object ShoppingListRepositoryImplStartCompleteTransactionMapper :
    (ShoppingList) -> ShoppingListTransaction.Complete {
    /**
     * Tags the resolved list as the target of a Complete transaction.
     */
    override fun invoke(it: ShoppingList) = ShoppingListTransaction.Complete(it)
}
