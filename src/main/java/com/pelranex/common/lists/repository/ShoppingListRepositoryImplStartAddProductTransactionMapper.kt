/*
 * Defines a stateless function object that turns a shopping list into an AddProduct transaction,
 * with one shared instance for every call.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

private object ShoppingListRepositoryImplStartAddProductTransactionMapper :
    (ShoppingList) -> ShoppingListTransaction.AddProduct {
    /**
     * Tags the resolved list as the target of an AddProduct transaction.
     */
    override fun invoke(it: ShoppingList) = ShoppingListTransaction.AddProduct(it)
}
