/*
 * Declares the product list operations a screen can call: a stream of list states for a query, and
 * promise-based quantity updates for the cart, the favourite list or a given shopping list, plus
 * creating the default list.
 */
package com.pelranex.common.products.usecases

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import org.reactivestreams.Publisher

/**
 * ProductListUseCaseImpl implements this interface with live repositories, and
 * ProductListUseCasePreview implements it with fixed data.
 */
interface ProductListUseCase {
    fun productList(query: ProductListQuery): Publisher<DataState<ProductListViewData, Throwable>>

    fun updateProductQuantityInCart(
        productViewData: ProductViewData,
        quantity: Int,
        screen: Screen
    ): Promise<Unit>

    fun updateProductQuantityInFavouriteList(
        productViewData: ProductViewData,
        quantity: Int
    ): Promise<UpdateQuantityInFavouriteListResult>

    fun updateProductQuantityInList(
        productViewData: ProductViewData,
        quantity: Int,
        shoppingListId: String,
        keywordToRemove: String?
    ): Promise<Unit>

    fun createDefaultShoppingList(): Promise<Unit>
}
