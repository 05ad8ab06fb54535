/*
 * Reads loyalty member details through an expiring data source backed by a disk cache. The cache
 * stores LoyaltySynergyGetMemberResponse values using the injected Json and that response's
 * serializer. On a read, the request's gigyaId is sent to the member details API. The successful
 * response is then wrapped in an ExpiringValue tied to the same request. Because the class is a
 * Koin single, every consumer shares one instance and one disk cache.
 */
package com.pelranex.common.loyalty.repository.datasource

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.http.model.LoyaltySynergyGetMemberResponse
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi
import com.pelranex.common.repository.datasource.DiskCacheDataSource
import com.pelranex.common.service.DiskStorage

import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

@Single
class LoyaltyIdentityDataSource(
    private val loyaltySynergyApi: LoyaltyIdentitySynergyApi,
    diskStorage: DiskStorage,
    json: Json
) : BaseExpiringDataSource<LoyaltyIdentityRequest, LoyaltySynergyGetMemberResponse, ExpiringValue<LoyaltySynergyGetMemberResponse>>(
    DiskCacheDataSource(
        diskStorage,
        json,
        LoyaltySynergyGetMemberResponse.serializer()
    )
) {
    /**
     * Only a successful API response is mapped here. Passing the request to ExpiringValue.build
     * ties the stored value to that request's cache settings.
     */
    override fun internalRead(request: LoyaltyIdentityRequest): Promise<ExpiringValue<LoyaltySynergyGetMemberResponse>> {
        return loyaltySynergyApi
            .getMemberDetails(request.gigyaId)
            .onSuccessReturn { success ->
                Promise.resolve(ExpiringValue.build(success, request))
            }
    }
}
