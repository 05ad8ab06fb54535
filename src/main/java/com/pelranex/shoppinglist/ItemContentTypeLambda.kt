/*
 * Maps an index to a content type through the item at that index; an out-of-range index throws.
 */
package com.pelranex.shoppinglist

import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent

class ItemContentTypeLambda(
    private val contentType: (ShoppingListContent) -> Any?,
    private val items: List<ShoppingListContent>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
