/*
 * Defines a stateless function object that turns a shopping list into a BulkAddProducts
 * transaction, with one shared instance serving every call.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction

private object ShoppingListRepositoryImplStartBulkAddProductsTransactionMapper :
    (ShoppingList) -> ShoppingListTransaction.BulkAddProducts {
    /**
     * Tags the resolved list as the target of a BulkAddProducts transaction.
     */
    override fun invoke(it: ShoppingList) = ShoppingListTransaction.BulkAddProducts(it)
}
