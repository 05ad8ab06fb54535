/*
 * Finds the first favourite cart in the list and maps it to a ShoppingList inside a resolved
 * Promise.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.isFavorite

internal object FavoriteShoppingListMapper : (List<CartCommon>) -> Promise<ShoppingList> {
    /**
     * If two carts are favourites, only the earlier one is used, and an empty list or a list with
     * no favourite yields a rejected Promise.
     */
    override operator fun invoke(cartList: List<CartCommon>) =
        cartList.firstOrNull { it.isFavorite }?.let { Promise.resolve(ShoppingList(it)) }
            ?: Promise.reject(Throwable("No favorite list following set favorite transaction"))
}
