/*
 * Fetches offers for a card and language from the synergy API and hands the result to a base
 * expiring data source, which also keeps a disk cache of OfferResponse serialized with the given
 * Json. OfferRequest supplies the cache key, lifetime and file path.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.offers.model.OfferResponse
import com.pelranex.common.repository.datasource.DiskCacheDataSource
import com.pelranex.common.service.DiskStorage

import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

@Single
class OfferDataSource(
    private val offerSynergyApi: OfferSynergyApi,
    diskStorage: DiskStorage,
    json: Json
) : BaseExpiringDataSource<OfferRequest, OfferResponse, ExpiringValue<OfferResponse>>(
    DiskCacheDataSource(
        diskStorage,
        json,
        OfferResponse.serializer()
    )
) {
    override fun internalRead(request: OfferRequest): Promise<ExpiringValue<OfferResponse>> {
        return offerSynergyApi.getOffers(request.cardNumber, request.language)
            .onSuccessReturn {
                // Each response is wrapped together with the request that produced it; a failed
                // API call skips this step.
                Promise.resolve(
                    ExpiringValue.build(it, request)
                )
            }
    }
}
