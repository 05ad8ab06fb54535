/*
 * Uses each shopping list content's identifier as its item key.
 */
package com.pelranex.shoppinglist.list

import com.pelranex.common.lists.lists.ListOfShoppingListContent

object ItemKeySelector : (ListOfShoppingListContent) -> Any? {
    override fun invoke(content: ListOfShoppingListContent) = content.identifier
}
