/*
 * Holds the whole detail screen state: list name, total price and quantity, product sections,
 * keywords, and a transfer action that may be null.
 */
package com.pelranex.common.lists.viewmodel.detail.viewdata

import com.pelranex.common.lists.viewmodel.detail.ShoppingListTransferAction

data class ShoppingListDetailViewData(
    val name: String,
    val totalPrice: Double,
    val totalQuantity: Int,
    val sections: List<ShoppingListDetailSectionViewData>,
    val keywords: List<ShoppingListDetailKeywordViewData>,
    val transferAction: ShoppingListTransferAction?,
)
