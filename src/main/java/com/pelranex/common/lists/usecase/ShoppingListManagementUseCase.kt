package com.pelranex.common.lists.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.ShoppingList

interface ShoppingListManagementUseCase {
    /**
     * Refresh the list of shopping lists.
     */
    fun refreshShoppingLists(): Promise<Unit>

    /**
     * Create a shopping list with the given name.
     */
    fun createShoppingList(name: String, screen: Screen): Promise<ShoppingList>

    /**
     * Creates a list without asking the caller for a name.
     */
    fun createDefaultShoppingList(): Promise<ShoppingList>

    fun renameShoppingList(shoppingListId: String, newName: String): Promise<ShoppingList>

    /**
     * Marks the given list as the favorite one that the keyword use case targets.
     */
    fun setShoppingListAsFavorite(shoppingListId: String): Promise<ShoppingList>

    /**
     * Delete a shopping list.
     */
    fun deleteShoppingList(shoppingListId: String): Promise<Unit>
}
