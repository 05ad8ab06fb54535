/*
 * Function object that wraps the given ShoppingList in a new Edit transaction for the public
 * transaction stream.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

internal object StartEditTransactionMapper : (ShoppingList) -> ShoppingListTransaction.Edit {
    override fun invoke(p1: ShoppingList): ShoppingListTransaction.Edit =
        ShoppingListTransaction.Edit(p1)
}
