/*
 * Defines a stateless function object that turns a shopping list into a BulkAddProductsWithDetails
 * transaction, with one shared instance serving every call in the chain.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

private object ShoppingListRepositoryImplStartBulkAddProductsWithDetailsTransactionMapper :
    (ShoppingList) -> ShoppingListTransaction.BulkAddProductsWithDetails {
    /**
     * Tags the resolved list as the target of a BulkAddProductsWithDetails transaction.
     */
    override fun invoke(it: ShoppingList) = ShoppingListTransaction.BulkAddProductsWithDetails(it)
}
