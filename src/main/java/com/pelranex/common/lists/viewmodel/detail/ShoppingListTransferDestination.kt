/*
 * Models where a shopping list can be transferred: either a cart, identified by the list id, or
 * Voila with its navigation data.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData

sealed interface ShoppingListTransferDestination {
    data class Cart(val shoppingListId: String): ShoppingListTransferDestination
    data class Voila(val navigationData: VoilaTransferNavigationData): ShoppingListTransferDestination
}
