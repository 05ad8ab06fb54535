/*
 * Function object that wraps the given ShoppingList in a new Delete transaction for the public
 * transaction stream.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

internal object StartDeleteTransactionMapper : (ShoppingList) -> ShoppingListTransaction.Delete {
    override fun invoke(p1: ShoppingList): ShoppingListTransaction.Delete =
        ShoppingListTransaction.Delete(p1)
}
