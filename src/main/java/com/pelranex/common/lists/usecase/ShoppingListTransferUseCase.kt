/*
 * Declares moving a shopping list into the cart, resolving with view data for the result.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.TransferViewDataCommon

interface ShoppingListTransferUseCase {
    fun transferToCart(shoppingListId: String): Promise<TransferViewDataCommon>
}
