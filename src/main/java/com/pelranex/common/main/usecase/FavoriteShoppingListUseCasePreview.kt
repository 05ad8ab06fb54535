/*
 * Supplies a preview implementation whose refreshAndGet always returns a rejected promise, so
 * subscribers only ever receive the NoSuchElementException.
 */
package com.pelranex.common.main.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList

/**
 * Preview of [FavoriteShoppingListUseCase]: previews have no shopping lists, so the favorite list
 * is never found.
 */
class FavoriteShoppingListUseCasePreview : FavoriteShoppingListUseCase {
    override fun refreshAndGet(): Promise<ShoppingList> =
        Promise.reject(NoSuchElementException("No favorite shopping list in previews"))
}
