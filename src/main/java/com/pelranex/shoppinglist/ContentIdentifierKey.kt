/*
 * Supplies a list item key by returning each content's identifier unchanged.
 */
package com.pelranex.shoppinglist

import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent

object ContentIdentifierKey : (ShoppingListContent) -> Any {
    override fun invoke(content: ShoppingListContent): Any = content.identifier
}
