/*
 * Lists the two destinations a shopping list can be transferred to.
 */
package com.pelranex.common.lists.viewmodel.detail

enum class ShoppingListTransferAction {
    TRANSFER_TO_VOILA,
    TRANSFER_TO_CART
}
