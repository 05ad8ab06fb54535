/*
 * Converts between the shared ShoppingList model and the core shopping-list view data, with the
 * cart conversion carrying the data each way.
 */
package com.pelranex.bridge

import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl

fun ShoppingList.toCoreViewDataType(voilaAreaUseCaseBridge: VoilaAreaUseCaseBridge): ShoppingListDetailViewDataImpl {
    // Only the cart comes from the list. The sort field starts at AtoZ and both list arguments
    // start empty.
    return ShoppingListDetailViewDataImpl(
        toCoreCart(),
        ShoppingListDetailViewData.SortField.AtoZ,
        emptyList(),
        emptyList(),
        voilaAreaUseCaseBridge
    )
}

fun ShoppingListViewData.toCommonType(): ShoppingList {
    // Only the cart is passed to ShoppingList, so the sort field and other view state are not
    // carried over.
    return ShoppingList(cart.toCommonType())
}
