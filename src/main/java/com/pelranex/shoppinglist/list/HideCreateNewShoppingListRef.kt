/*
 * Wraps the view model's hideCreateNewShoppingList call as a reusable no-argument function object.
 */
package com.pelranex.shoppinglist.list

import com.pelranex.common.lists.lists.ListOfShoppingListViewModel

class HideCreateNewShoppingListRef(
    private val receiver: ListOfShoppingListViewModel,
) : () -> Unit {
    override fun invoke() = receiver.hideCreateNewShoppingList()
}
