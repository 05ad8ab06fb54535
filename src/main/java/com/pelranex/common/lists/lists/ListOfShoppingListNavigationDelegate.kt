/*
 * Navigation callbacks for the lists screen, opening either a curated list or a shopping list
 * detail beyond the base delegate's routes.
 */
package com.pelranex.common.lists.lists

import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface ListOfShoppingListNavigationDelegate: BaseNavigationDelegate{
    fun navigateToCuratedList(navigationData: CuratedListDetailNavigationData)
    fun navigateToShoppingList(navigationData: ShoppingListDetailNavigationData)
}
