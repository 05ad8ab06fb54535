/*
 * Chains three steps: refresh the shopping lists, take the favorite list's state once it stops
 * pending, then turn that state into a resolved or rejected promise. Each later step runs only
 * after the previous one succeeds.
 */
package com.pelranex.common.main.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import org.koin.core.annotation.Factory

@Factory
class FavoriteShoppingListUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
) : FavoriteShoppingListUseCase {
    override fun refreshAndGet(): Promise<ShoppingList> {
        return shoppingListManagementUseCase
            .refreshShoppingLists()
            .onSuccessReturn {
                // Pending states are skipped so the promise settles on a loaded or failed state,
                // not a loading one.
                Promise.from(
                    shoppingListUseCase.getFavoriteShoppingList()
                        .filter { !it.isPending() }
                )
            }
            .onSuccessReturn {
                // A state with a value resolves; otherwise it rejects with the state's error, or a
                // plain Throwable when none is set.
                it.value()?.let { shoppingList ->
                    Promise.resolve(shoppingList)
                }?: Promise.reject(it.error() ?: Throwable())
            }
    }
}
