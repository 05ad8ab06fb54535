/*
 * Exposes the combined lists stream and a suspend refresh, alongside the shopping list management
 * operations it extends.
 */
package com.pelranex.common.lists.lists

import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import org.reactivestreams.Publisher

interface ListOfShoppingListUseCase : ShoppingListManagementUseCase{
    val shoppingLists: Publisher<ShoppingListsViewData>
    suspend fun refresh()
}
