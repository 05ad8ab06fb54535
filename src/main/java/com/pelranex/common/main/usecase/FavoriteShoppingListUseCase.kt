/*
 * Declares one call that yields a ShoppingList asynchronously through a Promise.
 */
package com.pelranex.common.main.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList

interface FavoriteShoppingListUseCase {
    fun refreshAndGet(): Promise<ShoppingList>
}
