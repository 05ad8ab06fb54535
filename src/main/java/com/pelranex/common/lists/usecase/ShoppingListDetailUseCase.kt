/*
 * Declares the operations behind a shopping list detail view. `shoppingList` is a stream of view
 * data wrapped in `DataState`. The other calls are one-shot `Promise`s, mostly keyed by shopping
 * list id. The sort option is the exception: it is written through `updateSortOption` and read
 * back through `savedSortOption`.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.TransferViewDataCommon
import com.pelranex.common.lists.viewmodel.detail.ShoppingListTransferDestination
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailViewData
import com.pelranex.common.shared.SharingData
import org.reactivestreams.Publisher

interface ShoppingListDetailUseCase {
    /**
     * Returns a `Publisher` rather than a `Promise`, so subscribers can keep receiving new states.
     * Failures are carried as `Throwable` inside `DataState`.
     */
    fun shoppingList(id: String): Publisher<DataState<ShoppingListDetailViewData, Throwable>>

    /**
     * Identifies the entry by `itemId`, whereas `updateQuantity` and `removeProduct` take a
     * `productId`.
     */
    fun toggleChecked(
        shoppingListId: String,
        itemId: String,
        isChecked: Boolean
    ): Promise<Unit>

    fun updateQuantity(
        shoppingListId: String,
        productId: String,
        newQuantity: Int
    ): Promise<Unit>

    /**
     * Unlike most mutations here, this resolves with a value rather than `Unit`.
     */
    fun transferShoppingListToCart(shoppingListId: String): Promise<TransferViewDataCommon>
    fun refresh(shoppingListId: String): Promise<Unit>
    fun removeProduct(shoppingListId: String, productId: String): Promise<Unit>
    fun addProduct(shoppingListId: String, lineItem: CartLineItem): Promise<Unit>
    fun addKeyword(shoppingListId: String, keyword: String): Promise<Unit>
    fun sharingData(shoppingListId: String): Promise<SharingData>
    /**
     * Takes no shopping list id, so the option is not tied to any single list.
     */
    fun updateSortOption(sortOption: ShoppingListSortOption): Promise<Unit>
    val savedSortOption: Publisher<ShoppingListSortOption>
    fun transferDestination(shoppingListId: String): Promise<ShoppingListTransferDestination>
    /**
     * Keywords are addressed by their text rather than an id. `editKeyword` finds the keyword to
     * change by `oldValue`.
     */
    fun moveKeyword(shoppingListId: String, keyword: String, newPosition: Int): Promise<Unit>
    fun deleteKeyword(shoppingListId: String, keyword: String): Promise<Unit>
    fun editKeyword(shoppingListId: String, oldValue: String, newValue: String): Promise<Unit>
}
