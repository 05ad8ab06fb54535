/*
 * Fetches mass offers for a banner, store and locale from the offer API and wraps them in an
 * expiring value, so that the base expiring data source can cache them.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.offers.model.MassOffers
import org.koin.core.annotation.Single

@Single
class MassOfferDataSource(
    private val offerSynergyApi: OfferSynergyApi,
) : BaseExpiringDataSource<MassOfferRequest, MassOffers, ExpiringValue<MassOffers>>() {
    /**
     * Only the success result is mapped here; the request, which carries expiredInMilliseconds, is
     * handed to ExpiringValue.build together with the offers.
     */
    override fun internalRead(request: MassOfferRequest): Promise<ExpiringValue<MassOffers>> {
        return offerSynergyApi.getMassOffers(request.banner, request.storeId, request.locale)
            .onSuccessReturn { massOffers ->
                Promise.resolve(ExpiringValue.build(massOffers, request))
            }
    }
}
