/*
 * Follows the same shape as the other cart mappers: it constructs a ShoppingList from the
 * CartCommon and returns it inside a resolved Promise.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList

internal object BulkAddProductsWithDetailsShoppingListMapper : (CartCommon) -> Promise<ShoppingList> {
    override operator fun invoke(it: CartCommon) = Promise.resolve(ShoppingList(it))
}
