package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * Provides the offers of the category given by an [OfferContext], built as [OfferViewData]
 * and sorted by rank. [OfferContext.DETAILS] is not a category and is not supported.
 */
interface OfferDetailsUseCase {
    /**
     * Throws on DETAILS once data arrives, not when called.
     */
    fun offerDetails(offerContext: OfferContext): Publisher<DataState<List<OfferViewData>, Throwable>>
}
