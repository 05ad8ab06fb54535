package com.pelranex.common.offers.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.offers.model.OfferInFavoriteListState

import org.reactivestreams.Publisher

/**
 * Contract for showing and toggling whether an offer keyword is in the favorite shopping list; the
 * use case is passed on each call rather than held, and the toggle's promise resolves to the
 * resulting state.
 */
interface OfferShoppingListRepository {
    fun getKeywordInFavoriteListState(
        keyword: String,
        shoppingListKeywordUseCase: ShoppingListKeywordUseCase
    ): Publisher<OfferInFavoriteListState>

    fun updateKeywordInFavoriteList(
        keyword: String,
        shoppingListKeywordUseCase: ShoppingListKeywordUseCase
    ): Promise<OfferInFavoriteListState>
}
