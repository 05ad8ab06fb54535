/*
 * Provider lambda that always yields null where a ListOfShoppingListNavigationDelegate provider is
 * expected.
 */
package com.pelranex.common.preview

import com.pelranex.common.lists.lists.ListOfShoppingListNavigationDelegate

internal object PreviewListOfShoppingListNavigationDelegate :
    () -> ListOfShoppingListNavigationDelegate? {
    override fun invoke(): ListOfShoppingListNavigationDelegate? = null
}
