/*
 * Carries out the Voila dialog's shopping-list actions by delegating to the shopping list use
 * cases. Each call is tagged with `Screen.VoilaDialog`, and each result is reduced to `Unit`.
 * Adding a product runs three steps in order: check a favourite list exists, fetch its id, then
 * add the item. A rejection at any step rejects the returned promise.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListProductUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import org.koin.core.annotation.Factory

@Factory
class VoilaDialogUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    val shoppingListProductUseCase : ShoppingListProductUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase

) : VoilaDialogUseCase {

    override fun createShoppingList(name: String): Promise<Unit> {
       // The created list's result is discarded, so callers only learn success or failure.
       return shoppingListManagementUseCase.createShoppingList(name,Screen.VoilaDialog).onSuccessReturn {
            Promise.resolve(Unit)
        }
    }

    override fun addProductToFavouriteShoppingList(cartLineItem: CartLineItem, quantity: Int): Promise<Unit> {
       // `first()` takes only the first emitted value of the favourite flag, so later changes do
       // not re-run this chain.
       return Promise.from(shoppingListUseCase.getHasFavoriteShoppingList().first())
            .onSuccessReturn { hasShoppingList ->
                if (hasShoppingList) {
                   // The id arrives wrapped in a result that may carry a value or an error.
                   Promise.from(shoppingListUseCase.getFavoriteShoppingListId())
                        .onSuccessReturn { result ->
                            val favoriteShoppingListId = result.value()
                            // A null id rejects with the carried error, or with a generic
                            // `Throwable` when there is none.
                            if (favoriteShoppingListId != null) {
                                    shoppingListProductUseCase
                                        .addProductToList(cartLineItem, favoriteShoppingListId,quantity, Screen.VoilaDialog)
                                       .onSuccessReturn {
                                           Promise.resolve(Unit)
                                       }
                            } else {
                                Promise.reject(result.error() ?: Throwable("Unknown error"))
                            }
                        }
                } else {
                    // A distinct error lets callers tell "no favourite list" apart from lookup
                    // failures.
                    Promise.reject(NoFavouriteShoppingListError)
                }
            }
    }

}
