/*
 * Ignores its Unit input and returns, in a resolved Promise, the shopping list already held in the
 * delete transaction's data instead of one built from a cart.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransactionData

internal class DeleteShoppingListProvider(val transactionData: ShoppingListTransactionData.Delete) :
    (Unit) -> Promise<ShoppingList> {
    override operator fun invoke(it: Unit) =
        Promise.resolve(transactionData.transaction.shoppingList)
}
