/*
 * Exposes past offers as a stream of data states wrapping view data.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface PastOffersUseCase {
    val pastOffers: Publisher<DataState<PastOffersViewData, Throwable>>
}
