/*
 * Turns a list index into a key by applying the key function to that item.
 */
package com.pelranex.shoppinglist

import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent

class ItemKeyLambda(
    private val key: (ShoppingListContent) -> Any,
    private val items: List<ShoppingListContent>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
