/*
 * Contract for reading offers per banner, either as a stream of data states that can be asked to
 * refresh or as one-shot suspend and promise calls; pending offers are passed back to loadOffers
 * along with the platform.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.model.Platform
import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferResponse

import org.reactivestreams.Publisher

interface OfferRepository {
    fun offers(banner: Banner, refreshOffers: Boolean = false): Publisher<DataState<OfferResponse, Throwable>>
    suspend fun pendingOffers(banner: Banner): List<Offer>
    fun refresh(banner: Banner): Promise<Int>

    fun loadOffers(
        pendingOffers: List<Offer>,
        banner: Banner,
        platform: Platform
    ): Promise<Unit>
}
