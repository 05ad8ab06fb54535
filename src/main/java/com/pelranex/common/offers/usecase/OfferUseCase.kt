/*
 * Contract the offers home use case relies on for its offers stream and for turning each offer
 * into view data under a given context and locale.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.OfferComplete
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.model.Offers
import org.reactivestreams.Publisher

interface OfferUseCase {
    val offers: Publisher<DataState<Offers, Throwable>>

    fun refresh(): Promise<Int>

    /**
     * Callers that omit showAddedToList, as the home use case does, get true.
     */
    fun buildOfferViewData(
        offerComplete: OfferComplete,
        offerContext: OfferContext,
        locale: Locale,
        showAddedToList: Boolean = true
    ): OfferViewData

    fun updateFavoriteShoppingListForKeyword(keyword: String): Promise<OfferInFavoriteListState>
}
